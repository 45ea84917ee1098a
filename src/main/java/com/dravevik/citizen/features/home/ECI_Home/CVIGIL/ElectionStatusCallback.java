/*
 * Handles the server's answer on whether an election is running at the captured coordinates; this
 * is the step between geocoding and capture. On success it stores the location details and
 * coordinates in preferences, shows the status panel with district and state, and binds proceed to
 * a ProceedClickListener that reads this callback's addresses and attachmentMode. Error code "0"
 * shows the no-election dialog with the geocoded place, and any other error shows the server's
 * message. An empty body, an exception or a network failure ends in a snackbar, and the progress
 * dialog is hidden on each path.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.location.Address;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravevik.citizen.DataRepository.Model.cvigilModel.ElectionStatusResponse;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.LocationDetail;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;

import app.core.PrefsHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ElectionStatusCallback implements Callback<ElectionStatusResponse> {
    @Override
    public void onFailure(@NonNull Call<ElectionStatusResponse> param1Call, @NonNull Throwable param1Throwable) {
        // A network failure is reported with the on_gps message.
        activity.hideProgressDialog();
        activity.showSnackBar(activity.getWindow().getDecorView(), activity.getResources().getString(R.string.on_gps));
    }

    @Override
    public void onResponse(@NonNull Call<ElectionStatusResponse> param1Call, @NonNull Response<ElectionStatusResponse> param1Response) {
        try {
            activity.hideProgressDialog();
            if (param1Response.body() != null) {
                if ((param1Response.body()).getSuccess()) {
                    // Stores the returned location details as text, together with the coordinates,
                    // before the panel is filled from getLocationDetails.
                    PrefsHelper.putString(AppController.getInstance(), "loc_detail", param1Response.body().getLocationDetails().toString());
                    PrefsHelper.putString(AppController.getInstance(), "lat", latitude);
                    PrefsHelper.putString(AppController.getInstance(), "lng", longitude);
                    LocationDetail locationDetail = activity.getLocationDetails();
                    String str1 = locationDetail.getState();
                    String str2 = locationDetail.getDistrict();
                    activity.framelayout.setVisibility(View.VISIBLE);
                    activity.ll_accuracy.setVisibility(View.VISIBLE);
                    activity.tv_auto_location.setText(activity.getResources().getString(R.string.text_election2) + " " + str2 + " , " + str1);
                    activity.ll_no_accuracy.setVisibility(View.GONE);
                    activity.ll_no_gps.setVisibility(View.GONE);
                    activity.gifImageView.setGifImageResource(R.drawable.right);
                    // Proceed is wired afresh on each successful check and carries this fix's
                    // addresses and capture mode.
                    activity.tv_proceed.setOnClickListener(new ProceedClickListener(this));
                } else if(param1Response.body().getErrorCode().equals("0")){
                    // The leading space keeps the location string non-empty, so the dialog shows
                    // the location line whenever an address is known.
                    activity.showElectionStatusDialog(activity.getResources().getString(R.string.no_election), addresses.isEmpty() ? "" : " " + Html.fromHtml(addresses.get(0).getSubLocality() + " , " + addresses.get(0).getLocality() + " , " + addresses.get(0).getAdminArea()));
                } else{
                    // Any other error code shows the server's own message with no location line.
                    String msg = param1Response.body().getMessage();
                    activity.showElectionStatusDialog(msg,"");
                }
            } else {
                activity.showSnackBar(activity.getWindow().getDecorView(), "Problem in capturing your location. Please restart app and try again!");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.hideProgressDialog();
            activity.showSnackBar(activity.getWindow().getDecorView(), "Problem in capturing your location. Please restart app and try again!");
        }
    }

    ElectionStatusCallback(AttachmentActivity activity, String latitude, String longitude, List<Address> addresses, int attachmentMode) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addresses = addresses;
        this.attachmentMode = attachmentMode;
    }

    final AttachmentActivity activity;
    final String latitude;
    final String longitude;
    final List<Address> addresses;
    final int attachmentMode;

}
