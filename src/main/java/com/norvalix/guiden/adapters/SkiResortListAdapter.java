/*
 * Renders each SkiResort as a list row with its name, a status label, a status icon and a fixed
 * image. getView inflates a new row on every call and builds the label. setStatusIcon then picks
 * the icon from the numeric status ID string.
 */
package com.norvalix.guiden.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalix.guiden.entities.SkiResort;
import com.norvalix.guiden.utilities.Utilities;

import java.util.List;

import pist.guiden.R;

public class SkiResortListAdapter extends ArrayAdapter<SkiResort>{

	private Context _context;
	private List<SkiResort> _skiResorts;

	public SkiResortListAdapter(Context context, List<SkiResort> objects) {
		super(context, R.layout.row_ski_resort_picker, objects);
        _context = context;
        // The same list goes to ArrayAdapter, so the count it reports matches the positions read
        // in getView.
        _skiResorts = objects;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater =
          (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.row_ski_resort_picker, parent, false);
        SkiResort skiResort = _skiResorts.get(position);

        ImageView statusIconImageView = (ImageView) rowView.findViewById(R.id.activity_ski_resort_picker_row_image);
        TextView nameTextView = (TextView) rowView.findViewById(R.id.activity_ski_resort_picker_row_name);
        TextView statusLabelTextView = (TextView) rowView.findViewById(R.id.activity_ski_resort_picker_row_status);
        ImageView rowImageView = (ImageView) rowView.findViewById(R.id.activity_ski_resort_picker_row_fav_image);

        nameTextView.setText(skiResort.getName());
        // Status "3" appends the opening week to the description, e.g. description "D" and week
        // "W" show "D W". Comparing from the literal keeps a null status ID from throwing.
        if("3".equals(skiResort.getStatusID())){
            statusLabelTextView.setText(skiResort.getStatusDescription() + " " + skiResort.getOpenWeek());
        }else{
            statusLabelTextView.setText(skiResort.getStatusDescription());
        }


        setStatusIcon(statusIconImageView, skiResort);

        //Fixed placeholder image
        rowImageView.setImageResource(R.drawable.rating_not_important);

        return rowView;
    }

    /**
     * When the status ID is null or empty, no icon is set on the row.
     */
    private void setStatusIcon(ImageView statusIconImageView, SkiResort skiResort) {
        if(!Utilities.isNullOrEmpty(skiResort.getStatusID())){
            // The ID must be a decimal integer string; anything else makes parseInt throw
            // NumberFormatException.
            int statusID = Integer.parseInt(skiResort.getStatusID());
            // 3 shows the pending icon, 4 and 5 both show the closed icon, and every other number
            // shows the open icon.
            switch (statusID){
                case 3: statusIconImageView.setImageResource(R.drawable.ic_ski_resort_list_pending);
                    break;
                case 4: statusIconImageView.setImageResource(R.drawable.ic_ski_resort_list_close);
                    break;
                case 5: statusIconImageView.setImageResource(R.drawable.ic_ski_resort_list_close);
                    break;
                default:  statusIconImageView.setImageResource(R.drawable.ic_ski_resort_list_open);
                    break;
            }
        }
    }
}
