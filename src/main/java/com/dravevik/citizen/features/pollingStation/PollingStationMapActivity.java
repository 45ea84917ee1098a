/*
 * Shows polling stations on a map after the user picks a state, district and constituency in three
 * cascading spinners. onCreate binds views, requests the map and starts loadStates through
 * initViews. Choosing a state calls loadDistricts, which DistrictCallback answers; choosing a
 * district calls loadConstituencies; choosing a constituency calls loadPollingStations, which
 * clusters the stations and fits the camera to them. After each load a level's list has a "-1"
 * placeholder at index 0, and picking a placeholder resets the levels below. State, district and
 * constituency requests are tracked in pendingCalls and cancelled in onDestroy, while location
 * permission and updates come through BaseLocationActivity.
 */
package com.dravevik.citizen.features.pollingStation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.AssemblyResponse;
import app.api.RetrofitClients;
import app.common.AppUtils;
import app.core.PermissionUtils;

import com.dravevik.citizen.R;
import com.dravevik.citizen.DataRepository.CdacAssembly;
import com.dravevik.citizen.DataRepository.Model.PollingStationItem;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DistrictListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.pollingStation.PollingStationDetail;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.dravevik.citizen.features.voter.formsv2.BaseLocationActivity;
import location.LocationUpdateListener;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.maps.android.clustering.ClusterManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollingStationMapActivity extends BaseLocationActivity
        implements OnMapReadyCallback, LocationUpdateListener {

    private static final LatLng DEFAULT_LOCATION = new LatLng(37.4, -122.1);
    private SupportMapFragment mapFragment;
    /** The map handed over by onMapReady; null until then. */
    GoogleMap googleMap;

    @BindView(R.id.bottom_sheet)
    CardView layoutBottomSheet;
    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerDistrict)
    AppCompatSpinner mSpinnerDistrict;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;
    private Unbinder unbinder;
    /** The state, district and constituency requests, cancelled when the screen is destroyed. */
    private final List<Call<?>> pendingCalls = new ArrayList<>();
    CameraUpdate cameraUpdate;

    /**
     * Each code is empty until a choice is made and "-1" while a placeholder entry is selected;
     * selectedConstituencyCode holds the acNo as text.
     */
    String selectedStateCode = "", selectedDistrictCode = "", selectedConstituencyCode = "";
    private float defaultZoom = 11;
    private int defaultRadius = 5000;
    private RestClient restClient;
    private ArrayList<StateList> stateList;
    /**
     * These lists are shared with DistrictCallback and DistrictSelectionListener, and the
     * ArrayAdapters built over them wrap the same list objects, so clearing a list and calling
     * notifyDataSetChanged refreshes its spinner in place.
     */
    ArrayList<CdacDistric> districtList;
    ArrayList<CdacAssembly> assemblyList;

    ArrayAdapter<CdacDistric> districtAdapter;
    ArrayAdapter<CdacAssembly> assemblyAdapter;
    private double indiaLatitude = 20.5937;
    private double indiaLongitude = 78.9629;
    private double centerLatitude = 20.5937;
    private double centerLongitude = 78.9629;
    /**
     * Screen size in pixels, used as the map size when the camera is fitted to the station bounds.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Set by the cluster-item click listener and read by PollingStationInfoWindowAdapter, which
     * shows this item rather than the marker it is handed.
     */
    private PollingStationItem selectedMarkerItem;
    /**
     * Rebuilt on every polling-station response and installed as the map's camera-idle,
     * marker-click and info-window listener.
     */
    ClusterManager<PollingStationItem> clusterManager;
    private ViewGroup infoWindowContainer;
    private TextView titleView;
    private TextView snippetView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_polling_station_map);
        // Binding fills layoutBottomSheet and the spinners, which BottomSheetBehavior.from below
        // and all the loaders rely on.
        unbinder = ButterKnife.bind(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.googleMap_rating);
        // onMapReady arrives later; until then googleMap stays null, which the loaders check
        // before clearing the map.
        mapFragment.getMapAsync(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {

                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {

                    }
                });
        // Location setup and the permission request run only when AppUtils.checkPlayServices
        // passes; the spinners load either way.
        if (AppUtils.checkPlayServices(context())) {
            initLocationClient(this);

            if (!PermissionUtils.hasLocationPermissions(context())) {
                PermissionUtils.requestLocationAndSmsPermissions(PollingStationMapActivity.this);
            }
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling leads Retrofit to report onFailure; DistrictCallback returns early for a
        // cancelled call, and the other callbacks only hide the progress dialog.
        for (Call<?> call : pendingCalls) {
            call.cancel();
        }
        hideProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Either fine or coarse location permission is enough for the my-location layer; without
        // one, this method only stores the map.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            googleMap.getUiSettings().setTiltGesturesEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            // Half a second later the camera moves to lastLatitude and lastLongitude, inherited
            // from BaseLocationActivity, at the wide zoom 4.3.
            new Handler().postDelayed(this::zoomToLastKnownLocation, 500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 104 is handled, and only the first grant result decides; on a grant,
        // location updates start through the base activity.
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                Toast.makeText(
                        context(),
                        "Please allow location permission to use this application.",
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    @OnClick(R.id.bt_toggle)
    public void toggleBottomSheet() {
        // Any state other than expanded, such as collapsed, dragging or settling, expands the
        // sheet.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void onLocationUpdated(Location location, boolean zoomAndCenter) {
        // Runs on each update but only sets listeners. The info-window click handler set here and
        // the cluster manager set in loadPollingStations overwrite each other, so whichever ran
        // last is in effect.
        if (googleMap != null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            googleMap.setMyLocationEnabled(true);
            googleMap.setOnMyLocationButtonClickListener(this::onMyLocationButtonClicked);
            googleMap.setOnInfoWindowClickListener(PollingStationMapActivity::onInfoWindowClicked);
        }
    }

    private boolean onMyLocationButtonClicked() {
        // Re-runs the listener setup first; with a known fix the camera goes there at zoom 8, and
        // returning true consumes the click so the map's own recentring does not also run.
        onLocationUpdated(lastLocation, true);
        if (lastLocation != null) {
            LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8));
        }
        return true;
    }

    private static void onInfoWindowClicked(Marker marker) {
    }

    private void zoomToLastKnownLocation() {
        googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(new LatLng(lastLatitude, lastLongitude), 4.3f));
    }

    /**
     * Hashes the trimmed input followed by the trimmed secureKey, as UTF-8 bytes, with SHA-512 and
     * returns the digest as upper-case hex; secureKey is refreshed from getPSDetailSecureKEY on
     * every call.
     */
    private String generateHash(String unHashKEY) {
        MessageDigest crypto = null;
        try {
            crypto = MessageDigest.getInstance("SHA-512");
        } catch (NoSuchAlgorithmException e) {
        }
        secureKey = getPSDetailSecureKEY();

        byte[] digest = crypto.digest((unHashKEY.trim() + secureKey.trim()).getBytes(Charset.forName("UTF-8")));
        // BigInteger.toString(16) drops leading zeros, so the result is at most 128 characters and
        // shorter when the digest starts with a zero nibble.
        return new BigInteger(1, digest).toString(16).toString().toUpperCase();

    }

    String secureKey;

    /**
     * Posts a JSON body with ST_CODE, ac_no and a hash of the two codes to
     * RetrofitClients.getEronetRetrofit rather than restClient, then plots the answer. The map is
     * cleared first, so stations of an earlier constituency disappear even when this request
     * fails.
     */
    private void loadPollingStations(String stateCode, String acNo) {
        showProgressDialog();
        RestClient apiService = RetrofitClients.getEronetRetrofit().create(RestClient.class);
        if (googleMap != null) {
            googleMap.clear();
        }
        Map<String, String> mapParams = new HashMap<>();
        // The hash input is the two codes joined with no separator, e.g. state "S1" and acNo "23"
        // give "S123".
        String requestHash = generateHash("" + stateCode.concat(acNo));

        mapParams.put("ST_CODE", stateCode + "");
        mapParams.put("ac_no", acNo + "");
        mapParams.put("Client_HASHCode", requestHash + "");
        JSONObject jsonObject = new JSONObject(mapParams);
        RequestBody bodyDetails = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        apiService.getPSDetailsAcWise(bodyDetails).enqueue(new Callback<List<PollingStationDetail>>() {
            @Override
            public void onResponse(Call<List<PollingStationDetail>> call, Response<List<PollingStationDetail>> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    try {
                        // Collapsing the sheet uncovers the map for the new markers.
                        if (bottomSheetBehavior != null) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        final LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();

                        // A new manager replaces the previous one, whose markers googleMap.clear()
                        // already removed; the map listeners are pointed at it so clustering
                        // follows camera moves and clicks.
                        clusterManager = new ClusterManager<>(context(), googleMap);
                        googleMap.setOnCameraIdleListener(clusterManager);
                        googleMap.setOnMarkerClickListener(clusterManager);
                        googleMap.setOnInfoWindowClickListener(clusterManager);
                        googleMap.setInfoWindowAdapter(clusterManager.getInfoWindowAdapter());
                        clusterManager.clearItems();

                        clusterManager.setOnClusterClickListener(cluster -> {
                            // Zooms to the next whole level, e.g. 11.6 becomes floor(12.6) = 12,
                            // over 300 ms; returning true stops the default handling.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), (float) Math.floor(googleMap.getCameraPosition().zoom + 1)), 300, null);
                            return true;
                        });
                        clusterManager.setOnClusterItemClickListener(clickedClusterItem -> {
                            selectedMarkerItem = clickedClusterItem;
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(clickedClusterItem.getPosition(), 18));
                            Log.e("I clicked @ ", "Cluster Item");
                            // Returning false lets the map open the marker's info window;
                            // selectedMarkerItem is set first because
                            // PollingStationInfoWindowAdapter reads it for the contents.
                            return false;
                        });
                        for (int i = 0; i < response.body().size(); i++) {
                            PollingStationDetail pollingStationDetail = response.body().get(i);
                            // Names come from the spinners' selected items via toString, so they
                            // reflect the selection when the response arrives, not when the
                            // request was sent.
                            pollingStationDetail.setAcName(mSpinnerConstituency.getSelectedItem().toString() + "");
                            pollingStationDetail.setDistrictName(mSpinnerDistrict.getSelectedItem().toString() + "");
                            pollingStationDetail.setStName(mSpinnerState.getSelectedItem().toString() + "");
                            // Stations without coordinates are left out of both the clusters and
                            // the bounds.
                            if (pollingStationDetail.getPpsLatLong() != null) {
                                // "lat, lng": the comma becomes '-' and splits the two values
                                String lat_LngAWS = pollingStationDetail.getPpsLatLong().trim();
                                lat_LngAWS = lat_LngAWS.replaceAll(" ", "");
                                lat_LngAWS = lat_LngAWS.replaceAll(",", "-");
                                Log.e("lat_long after replace:", lat_LngAWS + "");
                                // "28.61, 77.20" becomes "28.61-77.20", giving latitude 28.61 and
                                // longitude 77.20; text that Double.parseDouble rejects throws,
                                // and the catch below ends the whole loop.
                                double mapLat = Double.parseDouble(lat_LngAWS.substring(0, lat_LngAWS.indexOf("-")));
                                double mapLng = Double.parseDouble(lat_LngAWS.substring(lat_LngAWS.indexOf("-") + 1, lat_LngAWS.length()));
                                String title = pollingStationDetail.getPartName() + "";
                                String snippetString = pollingStationDetail.getAcName() + ", " + pollingStationDetail.getDistrictName() + ", " + pollingStationDetail.getStName();
                                PollingStationItem offsetItem = new PollingStationItem(mapLat, mapLng, title, snippetString,pollingStationDetail.getRampProvided(),pollingStationDetail.getDrinkingWaterAvailable(),pollingStationDetail.getAdequateFurnitureAvailable(),pollingStationDetail.getProperLightingAvailable(),pollingStationDetail.getHelpDesk(),pollingStationDetail.getPsSignageProper(),pollingStationDetail.getToiletFacilityAvailable(

                                        ));
                                clusterManager.addItem(offsetItem);
                                latLngBuilder.include(new LatLng(mapLat, mapLng));
                            }
                        }
                        // Set on the manager's marker collection after the loop, so marker info
                        // windows get the custom contents.
                        clusterManager.getMarkerCollection().setInfoWindowAdapter(new PollingStationInfoWindowAdapter(context()));

                        // build() throws IllegalStateException when no station had coordinates;
                        // the catch below swallows it and the camera stays where it was.
                        final LatLngBounds bounds = latLngBuilder.build();
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            // Fits all stations into a screen-sized view with 200 px padding;
                            // passing the size explicitly means the call does not depend on the
                            // map view's laid-out dimensions.
                            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, screenWidth, screenHeight, 200);
                            googleMap.moveCamera(cameraUpdate);
                            googleMap.animateCamera(cameraUpdate);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PollingStationDetail>> call, Throwable t) {
                // A failed request only hides the dialog, and the map stays cleared.
                hideProgressDialog();
            }
        });
    }

    private void initViews() {
        infoWindowContainer = (ViewGroup) getLayoutInflater().inflate(R.layout.info_windw_layout, null);
        titleView = infoWindowContainer.findViewById(R.id.title);
        snippetView = infoWindowContainer.findViewById(R.id.snippet);
        stateList = new ArrayList<>();
        districtList = new ArrayList<>();
        assemblyList = new ArrayList<>();
        restClient = RetrofitClients.getNvspMasterRetrofit().create(RestClient.class);
        // With no network only the dialog is shown and nothing is requested; nothing in this class
        // retries, so the spinners stay without adapters.
        if (AppUtils.isNetworkAvailable(context())) {
            loadStates();
        } else {
            AppUtils.showMobileDataDialog(context());
        }
    }

    /**
     * Requests the constituencies of a district and rebuilds the constituency spinner. The list
     * and the map are cleared at once, so old constituencies and stations are gone while the
     * request runs, and the call is tracked in pendingCalls.
     */
    final void loadConstituencies(String stateCode, String districtCode) {
        showProgressDialog();
        assemblyList.clear();
        if (googleMap != null) {
            googleMap.clear();
        }
        Call<AssemblyResponse> assemblyCall = restClient.getCdacAllAssembly("application/json", getEepicHashNew(), "", " application/x-www-form-urlencoded", stateCode, districtCode);
        pendingCalls.add(assemblyCall);
        assemblyCall.enqueue(new Callback<AssemblyResponse>() {
            @Override
            public void onResponse(Call<AssemblyResponse> call, Response<AssemblyResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    assemblyList.clear();
                    // getAssemblies() replaces the entries; with no body the list, cleared at the
                    // start, ends up holding only the placeholder with acNo -1 inserted below.
                    assemblyList.addAll(response.body().getAssemblies());
                }
                CdacAssembly cdacAssembly = new CdacAssembly();
                cdacAssembly.setAcNo(-1);
                cdacAssembly.setAcName("Select Constituency");
                assemblyList.add(0, cdacAssembly);
                assemblyAdapter = new ArrayAdapter<>(context(), R.layout.spinner_item, assemblyList);
                assemblyAdapter.setDropDownViewResource(R.layout.spinner_item);
                mSpinnerConstituency.setAdapter(assemblyAdapter);
                mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (assemblyList != null) {
                            // A one-entry list is only the placeholder. Otherwise the acNo is
                            // stored as text and, unless it is the placeholder's "-1", stations
                            // load for selectedStateCode and this constituency, so the position-0
                            // selection a new adapter reports loads nothing.
                            if (assemblyList.size() == 1) {
                                selectedConstituencyCode = "";
                            } else {
                                selectedConstituencyCode = "" + assemblyList.get(position).getAcNo();
                                if (!selectedConstituencyCode.equalsIgnoreCase("-1")) {
                                    loadPollingStations(selectedStateCode, selectedConstituencyCode);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<AssemblyResponse> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Resets both lower spinners to their placeholders before asking for districts, so no stale
     * district or constituency can be picked while the request runs. The adapters exist only after
     * an earlier load, which the null checks test, and DistrictCallback then fills the district
     * spinner.
     */
    private void loadDistricts(String stateCode) {
        showProgressDialog();
        if (districtAdapter != null && districtList != null) {
            districtList.clear();
            CdacDistric cdacDistric = new CdacDistric();
            cdacDistric.setValue("-1");
            cdacDistric.setText("Select District");
            districtList.add(0, cdacDistric);
            districtAdapter.notifyDataSetChanged();
        }
        if (assemblyAdapter != null && assemblyList != null) {
            assemblyList.clear();
            CdacAssembly cdacAssembly = new CdacAssembly();
            cdacAssembly.setAcNo(-1);
            cdacAssembly.setAcName("Select Constituency");
            assemblyList.add(0, cdacAssembly);
            assemblyAdapter.notifyDataSetChanged();
        }
        // The same stateCode goes into DistrictCallback, which passes it on to constituency
        // loading.
        Call<DistrictListResponse> districtCall = restClient.getCdacAllDistrict("application/json", getEepicHashNew(), "", " application/x-www-form-urlencoded", stateCode);
        pendingCalls.add(districtCall);
        districtCall.enqueue(new DistrictCallback(this, stateCode));
    }

    /**
     * Called once from initViews; it builds the state spinner with a "Select State" placeholder,
     * code "-1", at index 0.
     */
    private void loadStates() {
        showProgressDialog();
        Call<StateListResponse> statesCall = restClient.getAllStatesList("application/json", getEepicHashNew(), "", "application/x-www-form-urlencoded");
        pendingCalls.add(statesCall);
        statesCall.enqueue(new Callback<StateListResponse>() {
            @Override
            public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    stateList.clear();
                    // With a body the server list fills stateList; without one only the
                    // placeholder is added to the still-empty list.
                    stateList.addAll(response.body().getList());
                }
                StateList selectState = new StateList();
                selectState.setStateCode("-1");
                selectState.setStateName("Select State");
                stateList.add(0, selectState);
                ArrayAdapter<StateList> stateAdapter = new ArrayAdapter<>(context(), R.layout.spinner_item, stateList);
                stateAdapter.setDropDownViewResource(R.layout.spinner_item);
                mSpinnerState.setAdapter(stateAdapter);
                mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A real state loads its districts; the placeholder resets the district
                        // and constituency spinners to their placeholders without a request, and
                        // an empty code does neither.
                        selectedStateCode = stateList.get(position).getStateCode();
                        if (!selectedStateCode.isEmpty() && !selectedStateCode.equals("-1")) {
                            loadDistricts(selectedStateCode);
                        } else if (selectedStateCode.equals("-1")) {
                            if (districtAdapter != null && districtList != null) {
                                districtList.clear();
                                CdacDistric cdacDistric = new CdacDistric();
                                cdacDistric.setValue("-1");
                                cdacDistric.setText("Select District");
                                districtList.add(0, cdacDistric);
                                districtAdapter.notifyDataSetChanged();
                            }
                            if (assemblyAdapter != null && assemblyList != null) {
                                assemblyList.clear();
                                CdacAssembly cdacAssembly = new CdacAssembly();
                                cdacAssembly.setAcNo(-1);
                                cdacAssembly.setAcName("Select Constituency");
                                assemblyList.add(0, cdacAssembly);
                                assemblyAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailure(Call<StateListResponse> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Supplies info-window contents for the cluster markers. Because getInfoWindow returns null,
     * the map keeps its default frame and calls getInfoContents, which refills one inflated view
     * reused for every marker.
     */
    public class PollingStationInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        private final View infoView;

        PollingStationInfoWindowAdapter(Context context) {
            infoView = LayoutInflater.from(context).inflate(R.layout.info_windw_layout, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {

            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            TextView title = infoView.findViewById(R.id.title);
            TextView snippet = infoView.findViewById(R.id.snippet);
            TextView tvRampProvided = infoView.findViewById(R.id.tvRampProvided);
            TextView tvDrinkingWaterAvailable = infoView.findViewById(R.id.tvDrinkingWaterFacilityAvailable);
            TextView tvAdequateFurnitureAvailableInBuilding = infoView.findViewById(R.id.tvAdequateFurnitureAvailableInBuilding);
            TextView tvProperLightingAvailable = infoView.findViewById(R.id.tvProperLightingAvailableInBuilding);
            TextView tvHelpDesk = infoView.findViewById(R.id.tvHelpDesk);
            TextView tvPsSignageProper = infoView.findViewById(R.id.tvIsPsHasProperSignageOfBuildingNameAddress);
            TextView tvToiletFacility = infoView.findViewById(R.id.tvIsToiletFacilityAvailableInBuilding);
            // The marker argument is not read; all text comes from selectedMarkerItem, which the
            // cluster-item click listener set before the window opened, and each facility line is
            // " : " followed by the item's value as text.
            title.setText(selectedMarkerItem.getTitle());
            snippet.setText(selectedMarkerItem.getSnippetText());
            tvRampProvided.setText(" : " +selectedMarkerItem.getRampProvided());
            tvDrinkingWaterAvailable.setText(" : " +selectedMarkerItem.getDrinkingWaterAvailable());
            tvAdequateFurnitureAvailableInBuilding.setText(" : " +selectedMarkerItem.getAdequateFurnitureAvailable());
            tvProperLightingAvailable.setText(" : " +selectedMarkerItem.getProperLightingAvailable());
            tvHelpDesk.setText(" : " +selectedMarkerItem.getHelpDesk());
            tvPsSignageProper.setText(" : " +selectedMarkerItem.getPsSignageProper());
            tvToiletFacility.setText(" : " +selectedMarkerItem.getToiletFacilityAvailable());

            return infoView;
        }
    }
}
