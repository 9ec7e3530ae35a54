/*
 * Shows a grid of images for the resort, built by URLImageAdapter from the resort passed as JSON
 * in the fragment arguments. The grid only gets an adapter when a network connection is found at
 * creation time. Tapping a cell takes the item's URL, reduces it to a file name and opens
 * FullImageActivity with that name.
 */
package com.norvalix.guiden.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.norvalix.guiden.FullImageActivity;
import com.norvalix.guiden.adapters.URLImageAdapter;
import com.norvalix.guiden.entities.SkiResort;
import com.norvalix.guiden.utilities.NetworkHelper;
import com.norvalix.guiden.utilities.Utilities;

import pist.guiden.R;

public class MapsWebcamsSectionFragment extends BasePGFragment {
	public static final String ARG_SECTION_NUMBER = "section_number";
	protected SkiResort _currentResort;
	protected Context _context;

	public MapsWebcamsSectionFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_maps_webcams,
				container, false);
		Gson gson = new Gson();
		_currentResort = gson.fromJson(
				getArguments().getString("current_picked_resort"),
				SkiResort.class);

		// Context of the inflated view; it feeds the network check, the adapter and the intent.
		_context = rootView.getContext();

		initToolbar(rootView, getActivity().getString(R.string.title_section_area_maps_webcam),
				false);

		// Without a network the grid has no adapter and stays empty; nothing rechecks the network
		// later in this fragment.
		if (NetworkHelper.isNetworkAvailable(_context)) {

			final URLImageAdapter adapter = new URLImageAdapter(_context,
					_currentResort);

			GridView grid = (GridView) rootView
					.findViewById(R.id.fragment_maps_webcams_grid);
			grid.setAdapter(adapter);

			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					// The item is cast to String, so the adapter must return image URL strings
					// from getItem. FullImageActivity gets only the file name under "filename",
					// not the full URL.
					Intent i = new Intent(_context.getApplicationContext(),
							FullImageActivity.class);
					String fileName = Utilities
							.extractFileNameFromUrl((String) adapter
									.getItem(position));
					i.putExtra("filename", fileName);
					startActivity(i);
				}
			});
		}

		return rootView;
	}

}
