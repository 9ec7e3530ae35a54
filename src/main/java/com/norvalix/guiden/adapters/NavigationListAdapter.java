/*
 * Adapts a list of NavigationItem objects to rows showing each item's title and icon drawable.
 * Every getView call inflates a fresh row_navigation layout and fills it from the item at that
 * position.
 */
package com.norvalix.guiden.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalix.guiden.entities.NavigationItem;

import java.util.List;

import pist.guiden.R;

public class NavigationListAdapter extends ArrayAdapter<NavigationItem>{
	
    private Context _context;
    private List<NavigationItem> _navigationItems; 
    
    public NavigationListAdapter(Context context, List<NavigationItem> objects) {
		super(context, R.layout.row_navigation, objects);
		_context = context;
		// The same list is passed to ArrayAdapter, so getView reads exactly the items the
		// superclass counts.
		_navigationItems = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = 
		      (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    // convertView is ignored, so each call inflates a new row; attachToRoot false lets the
		    // ListView add the row itself while still applying the parent's layout params.
		    View rowView = inflater.inflate(R.layout.row_navigation, parent, false);
		    NavigationItem navigationItem = _navigationItems.get(position);
		    TextView title = (TextView)rowView.findViewById(R.id.navigation_row_title);
		    title.setText(navigationItem.getTitle());
		    ImageView icon = (ImageView)rowView.findViewById(R.id.navigation_row_icon);
		    icon.setImageDrawable(navigationItem.getIcon());
		    return rowView;
	}
}
