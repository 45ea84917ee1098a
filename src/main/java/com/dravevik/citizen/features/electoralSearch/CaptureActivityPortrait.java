package com.dravevik.citizen.features.electoralSearch;

import com.journeyapps.barcodescanner.CaptureActivity;

/** The QR scanner screen locked to portrait (the orientation is set in the manifest). */
public class CaptureActivityPortrait extends CaptureActivity {
}
