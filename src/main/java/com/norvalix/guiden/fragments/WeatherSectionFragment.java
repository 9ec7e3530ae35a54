/*
 * Reads the resort and a weather forecast from the fragment arguments, both as JSON, and shows the
 * forecast as cards in a vertically scrolling RecyclerView. The forecast list is handed as-is to
 * WeatherCardViewDataAdapter, which builds the cards. The resort is deserialized and stored, but
 * only the forecast feeds the view.
 */
package com.norvalix.guiden.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvalix.guiden.adapters.WeatherCardViewDataAdapter;
import com.norvalix.guiden.entities.DaySummary;
import com.norvalix.guiden.entities.SkiResort;

import java.lang.reflect.Type;
import java.util.List;

import pist.guiden.R;

public class WeatherSectionFragment extends BasePGFragment {

	private SkiResort _currentResort;
	private List<DaySummary> _currentWeatherReport;
	private Context _context;

	public WeatherSectionFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_weather, container,
				false);
		Gson gson = new Gson();
		// A TypeToken is needed because List<DaySummary>.class cannot be written; generic types
		// are erased, so a plain List class would give Gson no element type for building
		// DaySummary objects.
		Type listType = new TypeToken<List<DaySummary>>() {
		}.getType();

		_currentResort = gson.fromJson(
				getArguments().getString("current_picked_resort"),
				SkiResort.class);

		String json = getArguments().getString("current_weather_forecast");
		// If the key is missing, the JSON string is null and Gson's fromJson returns null, so the
		// adapter receives a null list.
		_currentWeatherReport = gson.fromJson(json, listType);

		_context = rootView.getContext();

		initToolbar(rootView, getActivity().getString(R.string.title_section_area_weather),
				false);

		RecyclerView cardsView = (RecyclerView) rootView
				.findViewById(R.id.fragment_weather_cards);

		// Tells the RecyclerView that changes to the adapter's content do not change its own size,
		// so it can skip a full relayout on updates.
		cardsView.setHasFixedSize(true);

		// LinearLayoutManager defaults to vertical orientation, stacking one card per row.
		LinearLayoutManager layoutManager = new LinearLayoutManager(_context);
		cardsView.setLayoutManager(layoutManager);

		WeatherCardViewDataAdapter adapter = new WeatherCardViewDataAdapter(
				_currentWeatherReport, _context);

		cardsView.setAdapter(adapter);

		return rootView;
	}



}
