/*
 * Builds a ski resort detail screen from a SkiResort that arrives as JSON in the fragment
 * arguments. onCreateView deserializes the resort once and keeps it, and its first report, in
 * fields that every set* helper reads to fill views of the inflated layout. The order is header
 * and satellite map, then the live report only when a report exists, then slope counts and the
 * website link. The MapView made in setTop is kept in a field so the lifecycle overrides can
 * forward onResume, onPause, onDestroy and onLowMemory to it, which assumes onCreateView has
 * already run.
 */
package com.norvalix.guiden.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.norvalix.guiden.entities.AvalancheInformation;
import com.norvalix.guiden.entities.SkiReport;
import com.norvalix.guiden.entities.SkiResort;
import com.norvalix.guiden.utilities.Utilities;

import java.util.List;

import pist.guiden.R;

public class InformationSectionFragment extends BasePGFragment {
	public static final String ARG_SECTION_NUMBER = "section_number";
	/**
	 * First report of the resort, or null when the resort has none; null leaves the report views
	 * as the layout defines them.
	 */
	private SkiReport _currentReport;
	private SkiResort _currentResort;
	/**
	 * Map object taken from _contactMapView; only used while setTop configures it and places the
	 * marker.
	 */
	private GoogleMap _contactMap;
	/**
	 * Kept so the lifecycle overrides can forward their calls; those overrides expect it to be set
	 * by onCreateView.
	 */
	private MapView _contactMapView;
	private Context _context;

	public InformationSectionFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_information,
				container, false);

		Gson gson = new Gson();
		// Requires the arguments to hold a JSON SkiResort under "current_picked_resort"; each
		// section fragment reads the same key.
		_currentResort = gson.fromJson(
				getArguments().getString("current_picked_resort"),
				SkiResort.class);
		// Only the first report is shown. A resort without reports leaves it null for the check
		// below.
		List<SkiReport> reports = _currentResort.getReports();
		_currentReport = reports != null && !reports.isEmpty() ? reports.get(0) : null;
		// Used for resource strings and for loading the avalanche list in setAvalancheStatus.
		_context = this.getActivity().getBaseContext();

		initToolbar(rootView, _context.getResources().getString(
				R.string.title_section_area_information), true);

		// Must run before the report sections, because it creates the MapView that onResume,
		// onPause, onDestroy and onLowMemory forward to.
		setTop(rootView, savedInstanceState);

		// setLifts is called only from setStatusReports, so the lift type counts are filled only
		// on this branch, even though they come from the resort and not the report.
		if (_currentReport != null) {
			setStatusReports(rootView);
		}

		setSlops(rootView);
		setContactInformation(rootView);
		return rootView;
	}

	/**
	 * Fills the name, status and last-updated text, then creates and centres the map. The MapView
	 * must get onCreate before getMap is called on it.
	 */
	private void setTop(View rootView, Bundle savedInstanceState) {

		TextView title = (TextView) rootView
				.findViewById(R.id.fragment_information_title);
		title.setText(_currentResort.getName());

		TextView status = (TextView) rootView
				.findViewById(R.id.fragment_information_status);
		// Status ID is compared as text, so a status of "3" appends the open week, e.g.
		// description "X" and week "50" give "X 50". A null status ID throws here.
		if (_currentResort.getStatusID().equals("3")) {
			status.setText(_currentResort.getStatusDescription() + " "
					+ _currentResort.getOpenWeek());
		} else {
			status.setText(_currentResort.getStatusDescription());
		}

		String lastUpdated = Utilities.getLastUpdatedFormatted(_currentResort);

		TextView lastUpdatedInfo = (TextView) rootView
				.findViewById(R.id.fragment_information_last_updated);
		// A null or empty value hides the view with INVISIBLE, so it keeps its space in the
		// layout.
		if (lastUpdated != null && !lastUpdated.isEmpty()) {
			lastUpdatedInfo.setText(lastUpdated);
		} else {
			lastUpdatedInfo.setVisibility(View.INVISIBLE);
		}

		_contactMapView = (MapView) rootView
				.findViewById(R.id.fragment_information_mapview);
		_contactMapView.onCreate(savedInstanceState);
		_contactMap = _contactMapView.getMap();
		_contactMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		_contactMap.getUiSettings().setMyLocationButtonEnabled(false);
		_contactMap.getUiSettings().setZoomControlsEnabled(false);
		_contactMap.getUiSettings().setCompassEnabled(false);
		// CameraUpdateFactory needs the maps library initialized, so this must run before the
		// animateCamera call below.
		MapsInitializer.initialize(this.getActivity());

		// Updates the location and zoom of the MapView
		LatLng resortLoc = new LatLng(Utilities.getGPSDegrees(_currentResort
				.getLatitud()), Utilities.getGPSDegrees(_currentResort
				.getLongitud()));
		MarkerOptions marker = new MarkerOptions().position(resortLoc);
		_contactMap.addMarker(marker);

		// A bearing of 0 keeps north up; animateCamera moves there from the map's default view
		// instead of jumping.
		CameraPosition cameraPosition = new CameraPosition.Builder()
				.target(resortLoc).zoom(4).bearing(0).build();
		_contactMap.animateCamera(CameraUpdateFactory
				.newCameraPosition(cameraPosition));
	}

	/**
	 * Needs a non-null _currentReport, because each called helper reads it.
	 */
	private void setStatusReports(View rootView) {

		setSlopsLiftSnowXcStatus(rootView);

		setAvalancheStatus(rootView);
		setLifts(rootView);

	}

	private void setSlopsLiftSnowXcStatus(View rootView) {

		TextView liftOpenStatus = (TextView) rootView
				.findViewById(R.id.fragment_information_report_lifts_nr);
		TextView liftTotStatus = (TextView) rootView
				.findViewById(R.id.fragment_information_report_lifts_nr_tot);
		TextView slopOpenStatus = (TextView) rootView
				.findViewById(R.id.fragment_information_report_slops_nr);
		TextView slopTotStatus = (TextView) rootView
				.findViewById(R.id.fragment_information_report_slops_nr_tot);
		TextView snowDepthStatus = (TextView) rootView
				.findViewById(R.id.fragment_information_report_new_snow_nr);
		TextView snowDepthSlopesTotStatus = (TextView) rootView
				.findViewById(R.id.fragment_information_report_new_snow_tot);
		TextView xcStatus = (TextView) rootView
				.findViewById(R.id.fragment_information_report_xc_open);
		TextView xcTotStatus = (TextView) rootView
				.findViewById(R.id.fragment_information_report_xc_nr_tot);

		liftOpenStatus.setText(_currentReport.getLiftsOpen());
		// Joins open and total counts, e.g. 5 open of 12 lifts shows "5 / 12". String
		// concatenation turns a null value into the text "null".
		liftTotStatus.setText(_currentReport.getLiftsOpen() + " / "
				+ _currentResort.getSkiLifts());
		slopOpenStatus.setText(_currentReport.getSlopesOpen());
		slopTotStatus.setText(_currentReport.getSlopesOpen() + " / "
				+ _currentResort.getSlopes());
		snowDepthStatus.setText(_currentReport.getSnowDepthNatural24()
				+ " cm nysnö");
		// Example: slope depth 80 and terrain depth 60 give "Nedfarter: 80 cm, terräng: 60 cm".
		snowDepthSlopesTotStatus.setText("Nedfarter: "
				+ _currentReport.getSnowDepthSlopes() + " cm, terräng: "
				+ _currentReport.getSnowDepthTerrain() + " cm");
		// The value is parsed as a Double so that decimal text like "12.5" works, then shown
		// truncated, as "12". A missing value shows nothing; non-numeric text throws
		// NumberFormatException.
		if (!Utilities.isNullOrEmpty(_currentReport.getCrosscountryOpen())) {
			Double xcOpen = Double.valueOf(_currentReport.getCrosscountryOpen());
			xcStatus.setText("" + xcOpen.intValue());
		}
		// Example: 30 km of tracks with 10 km lit gives "Totalt: 30 km (10 km belyst)".
		xcTotStatus.setText("Totalt: "
				+ _currentResort.getCrossCountryTracks() + " km ("
				+ _currentResort.getLitCrossCountryTracks() + " km belyst)");

	}

	/**
	 * Picks an entry of the avalanche list by using the report's rating text as a list index, then
	 * shows its title, probability and icon. Rating "3" selects element 3; a rating beyond the
	 * list size throws IndexOutOfBoundsException and non-numeric text throws
	 * NumberFormatException.
	 */
	private void setAvalancheStatus(View rootView) {
		AvalancheInformation avalancheInformationToSet = null;
		List<AvalancheInformation> avalancheInformations = Utilities
				.getAvalancheInformations(_context);

		TextView avalancheHeader = (TextView) rootView
				.findViewById(R.id.fragment_information_report_avalanche_rating_title);
		TextView avalancheDescription = (TextView) rootView
				.findViewById(R.id.fragment_information_report_avalanche_rating_description);
		ImageView avalancheIcon = (ImageView) rootView
				.findViewById(R.id.fragment_information_report_avalanche_rating);

		if (!Utilities.isNullOrEmpty(_currentReport.getAvalancheRating())) {
			// Because the rating is the index itself, element 0 serves both as the entry for
			// rating "0" and as the entry for a missing rating.
			avalancheInformationToSet = avalancheInformations.get(Integer
					.parseInt(_currentReport.getAvalancheRating()));
		}

		// This fallback to element 0 only catches a missing or empty rating. A parsed index always
		// gives a list element instead.
		if (avalancheInformationToSet == null) {
			avalancheInformationToSet = avalancheInformations.get(0);
		}

		avalancheHeader.setText(avalancheInformationToSet.getTitle());
		avalancheDescription.setText(avalancheInformationToSet
				.getProbability());
		avalancheIcon.setImageDrawable(avalancheInformationToSet.getIcon());
	}

	/**
	 * Filled from the resort alone, so it runs whether or not a report exists. Counts get " st",
	 * lengths and drop " m", total length " km".
	 */
	private void setSlops(View rootView) {

		TextView titleSlopsTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_title);
		TextView greenSlopsNumbersTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_green_numbers);
		TextView redSlopsNumbersTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_red_numbers);
		TextView blackSlopsNumbersTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_black_numbers);
		TextView blueSlopsNumbersTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_blue_numbers);
		TextView offTrackSlopsNumbersTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_off_numbers);
		TextView longestSlopsNumberTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_longest_slop_numbers);
		TextView litSlopsNumberTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_lit_slop_numbers);
		TextView snowGunSlopsNumberTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_snow_gun_slop_numbers);
		TextView verticalDropNumberTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_vertical_drop_numbers);
		TextView totalLengthNumberTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_slops_tot_length_numbers);

		// getText returns a CharSequence that becomes a plain String here, e.g. the title text
		// plus " 25 st" for 25 slopes.
		titleSlopsTextView.setText(this.getText(R.string.fragment_information_slops_title)
				+ " " + _currentResort.getSlopes() + " st");
		greenSlopsNumbersTextView.setText(_currentResort.getGreenSlopes()
				+ " st");
		redSlopsNumbersTextView
				.setText(_currentResort.getRedSlopes() + " st");
		blackSlopsNumbersTextView.setText(_currentResort.getBlackSlopes()
				+ " st");
		blueSlopsNumbersTextView.setText(_currentResort.getBlueSlopes()
				+ " st");
		offTrackSlopsNumbersTextView.setText(_currentResort
				.getOffpistSlopes() + " st");
		longestSlopsNumberTextView.setText(_currentResort.getLongestSlope()
				+ " m");
		litSlopsNumberTextView.setText(_currentResort.getLitSlopes() + " st");
		snowGunSlopsNumberTextView.setText(_currentResort
				.getSnowgunSlopes() + " st");
		verticalDropNumberTextView.setText(_currentResort.getVerticalDrop()
				+ " m");
		totalLengthNumberTextView.setText(_currentResort
				.getTotalLengthSlopes() + " km");

	}

	private void setLifts(View rootView) {
		TextView titleLiftsTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_lifts_title);
		TextView tBarLiftsNumberTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_lifts_tbar_numbers);
		TextView charLiftsNumberTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_lifts_char_numbers);
		TextView gondolLiftsNumberTextView = (TextView) rootView
				.findViewById(R.id.fragment_information_lifts_gondol_numbers);
		titleLiftsTextView.setText(this.getText(R.string.fragment_information_lifts_title)
				+ " " + _currentResort.getSkiLifts() + " st");
		tBarLiftsNumberTextView.setText(_currentResort.getTbarLifts() + " st");
		charLiftsNumberTextView
				.setText(_currentResort.getChairLifts() + " st");
		gondolLiftsNumberTextView.setText(_currentResort.getGondolLifts()
				+ " st");
	}

	/**
	 * The website text is set even when it is null or empty, but the click listener is only
	 * attached for a non-empty value, so visitHomePage is never reached from a missing website.
	 */
	private void setContactInformation(View rootView) {

		TextView webUrl = (TextView) rootView
				.findViewById(R.id.fragment_information_contact_web_url);

		webUrl.setText(_currentResort.getWebsite());

		if (_currentResort.getWebsite() != null
				&& !_currentResort.getWebsite().isEmpty()) {
			LinearLayout layout = (LinearLayout) rootView
					.findViewById(R.id.fragment_information_contact_web);
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					visitHomePage();
				}
			});
		}

	}

	private void visitHomePage() {
		String url = _currentResort.getWebsite();
		if (!url.startsWith("http://") && !url.startsWith("https://"))
			url = "http://" + url;

		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(url));
		// If no installed app handles ACTION_VIEW for the URI, startActivity throws
		// ActivityNotFoundException.
		startActivity(browserIntent);
	}

	@Override
	public void onResume() {
		// The map resumes before super.onResume, while pause, destroy and low-memory forward after
		// the super call.
		_contactMapView.onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		_contactMapView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		_contactMapView.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		_contactMapView.onLowMemory();
	}

}
