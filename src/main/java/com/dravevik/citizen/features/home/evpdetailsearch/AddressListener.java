package com.dravevik.citizen.features.home.evpdetailsearch;

/** Receives an address picked for the map: its kind (an "Address" carries a String), parts and position. */
public interface AddressListener {
    void onAddressSelected(String type, Object object, int index, String streetName, String doorNo, String houseNo,
                           String wardNo, String city, String state, double lat, double lng);
}
