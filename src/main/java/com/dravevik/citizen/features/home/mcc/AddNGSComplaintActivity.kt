/*
 * Runs a complaint form on Android: the user picks their own state, district and assembly
 * constituency and the complaint's location from the local offline database, then a category and
 * sub-category loaded from the server for the chosen state. An optional photo comes from the
 * camera or an image picker; it is shrunk, rewritten as JPEG and kept as one multipart part. On
 * submit the form is validated, summarised in a confirmation dialog and then sent through RxJava.
 * When a photo is attached it is uploaded first, and its reference is copied into the request
 * before the complaint call. The outcome is shown in a result dialog, and failures are recorded
 * through FirestoreHelper.
 */
package com.dravevik.citizen.features.home.mcc

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dravevik.citizen.BaseActivity
import com.dravevik.citizen.R
import com.dravevik.citizen.app.AppController
import com.dravevik.citizen.features.NvspLogin.NvspLogin
import com.dravevik.citizen.features.home.myvote.MccHistoryActivity
import com.dravevik.citizen.features.home.search.AdvanceSearchActivity
import com.dravevik.citizen.offline.db.TAc
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TState
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder

import app.voter.BaseResponse
import app.voter.CategoryListResponse
import app.voter.CategoryListResponse.CategoryItem
import app.voter.ComplaintFilter
import app.voter.StringListResponse
import app.voter.SubCategoryListResponse
import app.voter.SubCategoryListResponse.SubCategoryItem

import app.core.FirestoreHelper
import app.core.MultipartUtils

import app.common.AppUtils
import app.core.PermissionUtils
import app.core.PrefsHelper;

import app.offline.AppDatabaseHolder
import app.imagecache.ImageCache

import app.network.ApiClientProvider

import com.github.drjacky.imagepicker.ImagePicker

import app.voter.ComplaintFilter as TCommonRequest
import `in`.gov.dravevik.garuda.e2.repo.TRestClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class AddNGSComplaintActivity : BaseActivity() {
    /**
     * The three complaint-location spinners (state, district, assembly) feed complaintStateCode,
     * complaintDistrictCode and complaintAssemblyCode through the listeners that loadStates,
     * loadComplaintDistricts and loadComplaintAssemblies install.
     */
    @BindView(R.id.sp_district_complaint)
    lateinit var sp_district_complaint: Spinner

    @BindView(R.id.sp_constituency_complaint)
    lateinit var sp_constituency_complaint: Spinner

    @BindView(R.id.sp_state_complaint)
    lateinit var sp_state_complaint: Spinner

    /**
     * The user's own state, district and assembly spinners feed stateCode, districtCode and
     * assemblyCode. The state spinner's selection also picks the state code sent with every REST
     * call.
     */
    @BindView(R.id.sp_state)
    lateinit var state: Spinner

    @BindView(R.id.sp_district)
    lateinit var district: Spinner

    @BindView(R.id.sp_constituency)
    lateinit var assembly: Spinner

    /**
     * Tapping this view is routed by the ButterKnife OnClick handler to AdvanceSearchActivity.
     */
    @BindView(R.id.edit_search)
    lateinit var mEditSearch: EditText

    /**
     * These lateinit views are assigned by findViewById in init(). Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editMobileIcon: ImageView
    lateinit var nameText: TextView
    lateinit var emailText: TextView
    lateinit var additionalDataText: TextView
    /**
     * Created in onCreate before init(), because the state spinner listener installed during init
     * can call fetchCategories, which needs the client.
     */
    private lateinit var restClient: TRestClient
    /**
     * Created lazily by showProgressDialog and reused for every later call. hideProgressDialog
     * leaves it untouched while it is null.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * stateCode is the selected state's code, or empty while the placeholder is selected.
     * districtCode is the state code followed by the district code padded to two digits.
     * assemblyCode is the selected ac_code.
     */
    var stateCode: String = ""
    var districtCode: String = ""
    var assemblyCode: String = ""

    /**
     * These mirror the three fields above but follow the complaint-location spinners, and they are
     * sent as the complaint* fields of the request.
     */
    var complaintStateCode: String = ""
    var complaintDistrictCode: String = ""
    var complaintAssemblyCode: String = ""


    /**
     * Passed to startActivityForResult in launchCamera and matched in onActivityResult, so the two
     * must stay equal.
     */
    private var cameraRequestCode = 1
    /**
     * Each attach clears this list before adding, so it holds the latest decoded image.
     * showConfirmationDialog draws its thumbnails from it.
     */
    var bitmaps: MutableList<Bitmap> = ArrayList()

    var stateLabel: String = ""
    var assemblyLabel: String = ""

    /**
     * Set in onCreate to a timestamped .jpg path under the app's internal files directory.
     */
    lateinit var photoPath: String
    /**
     * Read from the display metrics in onCreate. addThumbnail sizes thumbnails from screenWidth,
     * so a zero width would give zero-sized bitmaps.
     */
    var screenHeight: Int = 0
    var screenWidth = 0

    /**
     * launchCamera sets this to the capture target file, and onActivityResult reads the photo back
     * from the same path.
     */
    private var cameraFile: File? = null
    private var pickedFile: File? = null
    private var analytics: FirebaseAnalytics? = null

    /**
     * The launcher is registered in a property initializer, which runs during construction.
     * registerForActivityResult must be called before the activity is started, and this satisfies
     * that rule. Results go to onImagePicked.
     */
    private val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImagePicked(result)
        }


    /**
     * Each list backs one spinner adapter. Index 0 is always a placeholder with code "-1", so a
     * spinner position is also the list index, and position 0 means nothing is chosen.
     */
    private val states: ArrayList<TState> = ArrayList()
    private val districts: ArrayList<TDistrict> = ArrayList()
    private val assemblyConstituencies: ArrayList<TAc> = ArrayList()
    private val complaintDistricts: ArrayList<TDistrict> = ArrayList()
    private val complaintAssemblies: ArrayList<TAc> = ArrayList()
    var stateId: String = ""
    /**
     * Initialised in onCreate. Each attach replaces its content with the path of the newest image.
     */
    private lateinit var imagePaths: ArrayList<String>
    /**
     * Holds the multipart form part for the attached image. When it is non-null, submitComplaint
     * takes the upload-then-submit path instead of the direct submit.
     */
    private var imagePart: MultipartBody.Part? = null


    lateinit var cameraLayout: LinearLayout
    lateinit var galleryLayout: LinearLayout
    lateinit var imagesLayout: LinearLayout
    lateinit var cancelText: TextView
    lateinit var nameField: EditText
    lateinit var mobileField: EditText
    lateinit var descriptionField: EditText
    lateinit var epicField: EditText
    lateinit var additionalDataField: EditText
    lateinit var usernameCheckBox: CheckBox
    lateinit var offenceSpinner: Spinner
    lateinit var partySpinner: Spinner
    lateinit var categorySpinner: Spinner
    lateinit var subCategorySpinner: Spinner
    lateinit var submitText: TextView

    /**
     * Adds a square thumbnail whose side is one fifth of the screen width, for example 216x216 px
     * on a 1080 px wide screen, ignoring the source aspect ratio. It only appends and never
     * removes existing children from the layout.
     */
    private fun addThumbnail(layout: LinearLayout, bitmap: Bitmap) {
        val imageView = ImageView(this)
        imageView.setPadding(0, 0, 3, 0)
        val thumbnail = Bitmap.createScaledBitmap(bitmap, screenWidth / 5, screenWidth / 5, false)
        val baos = ByteArrayOutputStream()
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 40, baos)
        imageView.setImageBitmap(thumbnail)
        layout.setBackgroundColor(Color.TRANSPARENT)
        layout.addView(imageView)
    }


    /**
     * Method used to fetch additional data
     */
    private fun fetchAdditionalData() {
        // Sends the selected category and sub-category text with stateCode. If the server returns
        // at least one non-null string, the first one becomes the visible label with " *"
        // appended, for example ["Vehicle number"] becomes "Vehicle number *", and the extra input
        // is shown. Any other outcome hides both views, so validateForm's isShown check then skips
        // that field.
        showProgressDialog()
        // TCommonRequest is only an import alias for ComplaintFilter, the same request type that
        // submitComplaint sends.
        val commonRequest = TCommonRequest()
        commonRequest.category = categorySpinner.getSelectedItem().toString()
        commonRequest.subCategory = subCategorySpinner.getSelectedItem().toString()
        restClient.getNAdditionalData(
            getTUserDetails()!!.userId,
            getTUserDetails()!!.authToken,
            getTUserDetails()!!.sessionId,
            stateCode,
            commonRequest
        ).enqueue(object : Callback<StringListResponse> {
            // On a transport failure both views are hidden, so the extra field is not required by
            // validateForm.
            override fun onFailure(call: Call<StringListResponse>, t: Throwable) {
                hideProgressDialog()
                additionalDataText.visibility = View.GONE
                additionalDataField.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<StringListResponse>,
                response: Response<StringListResponse>
            ) {
                hideProgressDialog()
                // All four conditions must hold. A null body, a null or empty payload, or a null
                // first entry takes the else branch.
                if (response.body() != null && response.body()!!.payload != null && response.body()!!.payload!!.size > 0
                    && response.body()!!.payload!![0] != null
                ) {
                    additionalDataText.visibility = View.VISIBLE
                    additionalDataText.setText(response.body()!!.payload!![0] + " *")
                    additionalDataField.visibility = View.VISIBLE
                } else {
                    additionalDataText.visibility = View.GONE
                    additionalDataField.visibility = View.GONE
                    // On an HTTP error the server's "message" is shown. On a successful response
                    // with an empty payload, errorBody() is null, the non-null assertion throws,
                    // and the generic text is shown instead.
                    try {
                        showToastMessage(
                            JSONObject(response.errorBody()!!.string()).getString("message")
                        )
                    } catch (ex: java.lang.Exception) {
                        showToastMessage("Server Error! Retry later.")
                    }
                }
            }
        })
    }

    /**
     * Method used to fetch categories
     */
    private fun fetchCategories() {
        // Called from both state spinner listeners whenever either selection changes. It always
        // sends stateCode, the user's own state, even when the complaint-state spinner triggered
        // it. It rebuilds the category spinner from the response.
        showProgressDialog()
        restClient.getNCategories(
            getTUserDetails()!!.userId,
            getTUserDetails()!!.authToken,
            getTUserDetails()!!.sessionId,
            stateCode
        ).enqueue(object : Callback<CategoryListResponse> {
            override fun onFailure(call: Call<CategoryListResponse>, t: Throwable) {
                hideProgressDialog()
            }

            override fun onResponse(
                call: Call<CategoryListResponse>,
                response: Response<CategoryListResponse>
            ) {
                hideProgressDialog()
                if (response.body() != null && response.body()!!.payload != null && response.body()!!.payload!!.size > 0
                ) {
                    // A placeholder is put at index 0 of the response list itself, and that list
                    // becomes the adapter's data. This makes categorySpinner position 0 mean "no
                    // category", which the listeners and validateForm rely on.
                    val fDefaultItem = CategoryItem()
                    fDefaultItem.categoryV = "Select Category"
                    response.body()!!.payload!!.add(0, fDefaultItem)


                    val adapter = ArrayAdapter<CategoryItem>(
                        this@AddNGSComplaintActivity.context(),
                        R.layout.spinner_item, response.body()!!.payload!!
                    )
                    adapter.setDropDownViewResource(R.layout.spinner_item)
                    categorySpinner.setAdapter(adapter)
                } else {
                    // The error body's "message" is tried first. The nested handler below only
                    // runs when that parse fails.
                    try {
                        showToastMessage(
                            JSONObject(response.errorBody()!!.string()).getString("message")
                        )
                    } catch (ex: java.lang.Exception) {
                        // This runs only when the error body has no readable "message". A 401
                        // status then clears the session and opens NvspLogin with all
                        // activities finished.
                        try {
                            if (response.code() == 401) {
                                AppUtils.clearSessionAndGoHome(this@AddNGSComplaintActivity.context())
                                showToast("You have been logged out! Please Re-login.")
                                gotoActivityWithAllFinish(NvspLogin::class.java, null)
                            } else if (!response.isSuccessful) {
                                showToastMessage("Server Error! Retry later.")
                            }
                        } catch (ex: Exception) {
                            showToastMessage("Server Error! Retry later.")
                        }

                    }
                }
            }
        })
    }

    /**
     * Method used to fetch sub-categories
     */
    private fun fetchSubCategories() {
        // Sends the text of the selected category together with stateCode. The category listener
        // calls it only when a real category, at position above 0, is chosen.
        showProgressDialog()
        restClient.getNSubCategories(
            getTUserDetails()!!.userId,
            getTUserDetails()!!.authToken,
            getTUserDetails()!!.sessionId,
            stateCode,
            categorySpinner.getSelectedItem().toString()
        ).enqueue(object : Callback<SubCategoryListResponse> {
            override fun onFailure(call: Call<SubCategoryListResponse>, t: Throwable) {
                hideProgressDialog()
            }

            override fun onResponse(
                call: Call<SubCategoryListResponse>,
                response: Response<SubCategoryListResponse>
            ) {
                hideProgressDialog()
                if (response.body() != null && response.body()!!.payload != null && response.body()!!.payload!!.size > 0
                ) {
                    // Same placeholder scheme as the categories. The sub-category listener and
                    // validateForm treat position 0 as unselected.
                    val fDefaultItem = SubCategoryItem()
                    fDefaultItem.subCategoryV = "Select Sub-Category"
                    response.body()!!.payload!!.add(0, fDefaultItem)
                    val adapter = ArrayAdapter<SubCategoryItem>(
                        this@AddNGSComplaintActivity.context(),
                        R.layout.spinner_item, response.body()!!.payload!!
                    )
                    adapter.setDropDownViewResource(R.layout.spinner_item)
                    subCategorySpinner.setAdapter(adapter)
                } else {
                    // Same message-first error handling as fetchAdditionalData, without the 401
                    // logout branch that fetchCategories has.
                    try {
                        showToastMessage(
                            JSONObject(response.errorBody()!!.string()).getString("message")
                        )
                    } catch (ex: java.lang.Exception) {
                        showToastMessage("Server Error! Retry later.")
                    }
                }
            }
        })
    }

    /**
     * Handles the picker result. A cancelled pick does nothing. Otherwise the URI's path is used
     * as a file path, and the image is decoded, scaled through AppUtils.scaleBitmap with 700,
     * orientation-corrected, and written back over the same file as JPEG at quality 90. The
     * rewritten file then becomes the only attachment, its thumbnail is added, and the file passed
     * through ImageCache.store is wrapped as the multipart part. The data Intent, its URI and the
     * URI path are asserted non-null outside the try blocks.
     */
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val selectedImageUri: Uri = result.data!!.data!!
            val destinationFilename: String = File(selectedImageUri.path!!).absolutePath
            val file = File(destinationFilename)
            val options = BitmapFactory.Options()
            var bitmap = BitmapFactory.decodeFile(destinationFilename, options)
            if (bitmap != null) {
                bitmap = AppUtils.correctOrientation(destinationFilename, AppUtils.scaleBitmap(bitmap, 700))
            }
            // The original is deleted only when decoding succeeded, so a file that cannot be
            // decoded is left as it was.
            if (bitmap != null && file.exists()) {
                file.delete()
            }
            // A failed rewrite is only logged. The decode in the next block then decides whether
            // the attach goes ahead.
            try {
                if (bitmap != null) FileOutputStream(file).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
            // If the file cannot be decoded here, the null result fails the non-null Bitmap
            // declaration. The exception is caught, the toast is shown, and the previous
            // attachment state is left unchanged.
            try {
                val bitmap1: Bitmap = BitmapFactory.decodeFile(destinationFilename)
                // Both lists are cleared before adding, so a new pick replaces the previous
                // attachment instead of adding a second one.
                imagePaths.clear()
                imagePaths.add(destinationFilename)
                bitmaps.clear()
                bitmaps.add(bitmap1)
                addThumbnail(imagesLayout, bitmap1)
                val compressedImageFile = ImageCache(this).store(file)
                val reqFile =
                    RequestBody.create(MediaType.parse("image/jpeg"), compressedImageFile)
                // The part is sent under the form field name "file", with the local file name as
                // its filename.
                imagePart = MultipartBody.Part.createFormData("file", file.name, reqFile)
            } catch (ex: Exception) {
                ex.message
                showToastMessage("Unable to attach the image. Please try again.")
            }
        }
    }

    /**
     * Must run after setContentView, and is called from onCreate after ButterKnife.bind. It binds
     * the remaining views, installs the focus, selection and click listeners, and ends with
     * loadStates.
     */
    private fun init() {
        cameraLayout = findViewById<LinearLayout>(R.id.camera)
        galleryLayout = findViewById<LinearLayout>(R.id.gallery)
        offenceSpinner = findViewById<Spinner>(R.id.sp_offence)
        partySpinner = findViewById<Spinner>(R.id.sp_political_party)
        categorySpinner = findViewById<Spinner>(R.id.spinnerCategory)
        subCategorySpinner = findViewById<Spinner>(R.id.spinnerSubCategory)
        nameField = findViewById<EditText>(R.id.et_name)
        imagesLayout = findViewById<LinearLayout>(R.id.ll_images)
        descriptionField = findViewById<EditText>(R.id.et_description)
        mobileField = findViewById<EditText>(R.id.et_mobile)
        editMobileIcon = findViewById<ImageView>(R.id.ivEditMobileNumber)
        epicField = findViewById<EditText>(R.id.et_epic)
        additionalDataField = findViewById<EditText>(R.id.et_additional_data)
        nameText = findViewById<TextView>(R.id.tv_name)
        emailText = findViewById<TextView>(R.id.tv_email)
        additionalDataText = findViewById<TextView>(R.id.tvAdditionalData)
        usernameCheckBox = findViewById<CheckBox>(R.id.cb_username)
        submitText = findViewById<TextView>(R.id.tv_submit)
        cancelText = findViewById<TextView>(R.id.tv_cancel)
        // Tapping the description forces focus and opens the soft keyboard explicitly.
        descriptionField.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                descriptionField.requestFocus()
                descriptionField.setFocusableInTouchMode(true)
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.showSoftInput(descriptionField, InputMethodManager.SHOW_FORCED)
            }
        })
        // The mobile field is read-only. This icon opens NvspLogin, the only route from this
        // screen to a different number.
        editMobileIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                goToActivity(NvspLogin::class.java, null)
            }
        })
        mobileField.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mobileField.requestFocus()
                mobileField.setFocusableInTouchMode(true)
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.showSoftInput(mobileField, InputMethodManager.SHOW_FORCED)
            }
        })
        // The number comes from the "ngs_user_mobile_number" preference. Because of the "" +
        // concatenation, a null value would appear as the text "null", which the PHONE check in
        // validateForm then rejects.
        mobileField.setText("" + PrefsHelper.getString(context(), "ngs_user_mobile_number"))
        mobileField.setEnabled(false)
        val offences =
            resources.getStringArray(R.array.mcc_array)
        val offenceAdapter = ArrayAdapter<Any>(
            this,
            R.layout.spinner_item, offences
        )
        offenceAdapter.setDropDownViewResource(R.layout.spinner_item)
        offenceSpinner.setAdapter(offenceAdapter)
        // A real category, at position above 0, loads server sub-categories. The placeholder
        // restores the static sub-category array from resources.
        categorySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position > 0) {
                    fetchSubCategories()
                } else {
                    val subCategories: Array<out String> =
                        this@AddNGSComplaintActivity.getResources().getStringArray(R.array.ngs_complaint_sub_category)
                    val offenceAdapter = ArrayAdapter<Any>(
                        this@AddNGSComplaintActivity.context(),
                        R.layout.spinner_item, subCategories
                    )
                    offenceAdapter.setDropDownViewResource(R.layout.spinner_item)
                    subCategorySpinner.setAdapter(offenceAdapter)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
        subCategorySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Additional data is fetched only when both a real category and a real
                // sub-category are selected. Otherwise the extra input is hidden, so it is not
                // validated.
                if (position > 0 && categorySpinner.getSelectedItemPosition() > 0) {
                    fetchAdditionalData()
                } else {
                    additionalDataField.visibility = View.GONE
                    additionalDataText.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
        // The activity itself handles these clicks, and its onClick override dispatches on the
        // view id.
        cameraLayout.setOnClickListener(this)
        galleryLayout.setOnClickListener(this)
        submitText.setOnClickListener(this)
        cancelText.setOnClickListener(this)
        // This is the last step because setting the state adapters can fire the state listener,
        // which calls fetchCategories and touches categorySpinner. That spinner must already be
        // assigned.
        loadStates()
    }

    /**
     * Opens the system camera only when an app can handle ACTION_IMAGE_CAPTURE and a capture file
     * has been obtained. The photo is written to cameraFile through a FileProvider URI, and the
     * result comes back through onActivityResult.
     */
    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val context = AppController.getAppContext()
        if (intent.resolveActivity(context.packageManager) != null) {
            try {
                cameraFile = AppUtils.createImageFile(this)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            if (cameraFile != null) {
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(
                    context,
                    "com.dravevik.citizen.fileprovider",
                    cameraFile!!
                )
                intent.putExtra("android.intent.extra.screenOrientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, cameraRequestCode)
            }
        }
    }
    /**
     * Reloads the user's assembly list from the local database for the state and the raw district
     * code, with the "-1" placeholder at index 0. The listener installed here maps the spinner
     * position to assemblyCode.
     */
    private fun loadAssemblies(stateCd: String, districtCd: String) {
        assemblyConstituencies.clear()
        assemblyConstituencies.add(TAc())
        assemblyConstituencies.addAll(
            AppDatabaseHolder.getInstance(applicationContext).database.dao()
                .getAcsByDistrict(stateCd, districtCd)
        )
        // The placeholder values are set after addAll on the fresh TAc at index 0, so database
        // rows are never overwritten.
        assemblyConstituencies.get(0).ac_code = "-1"
        assemblyConstituencies.get(0).ac_name = "Select Assembly Constituency"
        val assemblyAdapter = ArrayAdapter<TAc>(
            this.context(),
            R.layout.spinner_item, assemblyConstituencies
        )
        assemblyAdapter.setDropDownViewResource(R.layout.spinner_item)
        assembly.setAdapter(assemblyAdapter)
        assembly.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position > 0) {
                    assemblyCode = assemblyConstituencies.get(position).ac_code
                } else {
                    assemblyCode = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }
    /**
     * Same as loadAssemblies, but it fills complaintAssemblies and the complaint assembly spinner,
     * and its listener sets complaintAssemblyCode.
     */
    private fun loadComplaintAssemblies(stateCd: String, districtCd: String) {
        complaintAssemblies.clear()
        complaintAssemblies.add(TAc())
        complaintAssemblies.addAll(
            AppDatabaseHolder.getInstance(applicationContext).database.dao()
                .getAcsByDistrict(stateCd, districtCd)
        )
        complaintAssemblies.get(0).ac_code = "-1"
        complaintAssemblies.get(0).ac_name = "Select Assembly Constituency"
        val assemblyAdapter = ArrayAdapter<TAc>(
            this.context(),
            R.layout.spinner_item, complaintAssemblies
        )
        assemblyAdapter.setDropDownViewResource(R.layout.spinner_item)
        sp_constituency_complaint.setAdapter(assemblyAdapter)
        sp_constituency_complaint.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position > 0) {
                    complaintAssemblyCode = complaintAssemblies.get(position).ac_code
                } else {
                    complaintAssemblyCode = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }
    /**
     * Both state spinners share one adapter over the same states list, so a position in either
     * spinner indexes states directly. Each listener sets its own state code and reloads its own
     * district list. Both then call fetchCategories, which uses stateCode from the user's own
     * state spinner.
     */
    private fun loadStates() {
        states.clear()
        states.add(TState())
        states.addAll(AppDatabaseHolder.getInstance(applicationContext).database.dao().allStates)
        states.get(0).state_code = "-1"
        states.get(0).state_name = "Select State"
        val stateAdapter = ArrayAdapter<TState>(
            this,
            R.layout.login_spinner, states
        )
        stateAdapter.setDropDownViewResource(R.layout.login_spinner)
        state.setAdapter(stateAdapter)
        sp_state_complaint.setAdapter(stateAdapter)
        state.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 clears the code. Districts are still reloaded, using the
                // placeholder's "-1" code, so the list shows just its own placeholder plus
                // whatever rows the database returns for "-1".
                if (position > 0) {
                    stateCode = states.get(position).state_code
                } else {
                    stateCode = ""
                }
                // Any exception from the database or adapter while loading districts is swallowed,
                // so the category fetch below still runs.
                try {
                    loadDistricts(states.get(position).state_code)
                } catch (ex: Exception) {
                }
                fetchCategories()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
         sp_state_complaint.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Same handling as the user's state listener, but it writes complaintStateCode and
                // reloads the complaint district list.
                if (position > 0) {
                    complaintStateCode = states.get(position).state_code
                } else {
                    complaintStateCode = ""
                }
                try {
                    loadComplaintDistricts(states.get(position).state_code)
                } catch (ex: Exception) {
                }
                fetchCategories()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

    }


    /**
     * Displays a summary of the complaint location, the "category (sub-category)" text, the
     * description and the attached thumbnails. Only the confirm button calls submitComplaint.
     * Closing the dialog leaves the form as it is.
     */
    private fun showConfirmationDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_confirmation_complaint)
        val window = dialog.window
        window!!.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog.setTitle(null)
        val close = dialog.findViewById<ImageView>(R.id.iv_cancel)
        val assemblyText = dialog.findViewById<TextView>(R.id.tv_selectedAssembly)
        val incidenceText = dialog.findViewById<TextView>(R.id.tv_incidenceType)
        val descriptionText = dialog.findViewById<TextView>(R.id.tv_selectedDescription)
        val imageslist = dialog.findViewById<LinearLayout>(R.id.ll_imageslist)
        val confirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        for (i in bitmaps.indices) {
            addThumbnail(imageslist, bitmaps[i])
        }
        // "NA" is shown for the placeholder. On the submit path validateForm has already rejected
        // position 0.
        if (sp_constituency_complaint.getSelectedItemPosition() != 0) {
            assemblyText.text = sp_constituency_complaint.getSelectedItem().toString()
        } else {
            assemblyText.text = "NA"
        }
        incidenceText.text = (categorySpinner.getSelectedItem().toString().trim() + " ("
                + subCategorySpinner.getSelectedItem().toString() + ")")
        descriptionText.text = descriptionField.getText().toString().trim()
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })
        confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                submitComplaint()
            }
        })
        dialog.show()
    }

    /**
     * A success dialog is green and cannot be dismissed by back or an outside tap. A failure
     * dialog is red and can be, which leaves the user on the form. Its button dismisses the dialog
     * and then finishes the activity, whatever the status.
     */
    private fun showResultDialog(
            status: Boolean,
            icon: Drawable,
            header: String,
            message: String,
            button: String
    ) {
        val dialog = Dialog(this, R.style.customDialog)
        dialog.setContentView(R.layout.dialog_complaint_result)
        val window = dialog.window
        window!!.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog.setTitle(null)
        val headerLayout = dialog.findViewById<LinearLayout>(R.id.ll_header)
        val imgFace = dialog.findViewById<ImageView>(R.id.iv_face)
        val textHeader = dialog.findViewById<TextView>(R.id.tv_header)
        val textMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val buttonOk = dialog.findViewById<TextView>(R.id.tv_button)
        if (status) {
            headerLayout.setBackgroundColor(getResources().getColor(R.color.dialog_green))
            buttonOk.setBackgroundResource(R.drawable.round_green)
            dialog.setCancelable(false)
        } else {
            headerLayout.setBackgroundColor(getResources().getColor(R.color.dialog_red))
            buttonOk.setBackgroundResource(R.drawable.round_red)
            dialog.setCancelable(true)
        }
        imgFace.setImageDrawable(icon)
        textHeader.setText(header)
        textMessage.setText(message)
        buttonOk.setText(button)
        buttonOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                finish()
            }
        })
        dialog.show()
    }

    /**
     * Builds a ComplaintFilter from the form, then sends it either directly or after uploading the
     * attached image. Both paths share one observer, which shows the result dialog and hides the
     * progress dialog. Exceptions thrown while building the request or subscribing are caught
     * below and shown as a custom toast.
     */
    private fun submitComplaint() {
        try {
            showProgressDialog()
            val request = ComplaintFilter()
            request.category = categorySpinner.getSelectedItem().toString()
            request.subCategory = subCategorySpinner.getSelectedItem().toString()
            request.subCategoryOther = additionalDataField.getText().toString().trim()
            request.cmpMsgDetails = descriptionField.getText().toString().trim()
            // These fixed values, "Citizen" and "VHA" below, are sent as the entry user type and
            // the source channel on every submission.
            request.entryUserType = "Citizen"

            request.stateCd = stateCode
            request.districtCd = districtCode
            request.acNo = assemblyCode

            request.complaintStateCd = complaintStateCode
            request.complaintDistrictCd = complaintDistrictCode
            request.complaintAcNo = complaintAssemblyCode

            // The name is sent untrimmed, while the mobile number, EPIC number and text fields are
            // trimmed.
            request.complainnantName = nameField.getText().toString()
            request.mobileNo = mobileField.getText().toString().trim()
            request.epicNo = epicField.getText().toString().trim()
            request.sourceChannel = "VHA"
            val observer: DisposableObserver<BaseResponse?> =
                    object : DisposableObserver<BaseResponse?>() {
                        public override fun onNext(baseResponse: BaseResponse) {
                            if (baseResponse != null) {
                                // Only statusCode 200 counts as success. The complaint ID from the
                                // response is embedded in the message the user is asked to note
                                // down.
                                if (baseResponse.statusCode == 200) {
                                    val succesMessage: String =
                                            "Please note down your complaint ID for future references : - " + baseResponse.complaintId
                                    showResultDialog(
                                            true,
                                            getResources().getDrawable(R.drawable.success_icon),
                                            getResources().getString(R.string.success_message_opt),
                                            succesMessage,
                                            "OK"
                                    )
                                    // Logs an "ngs_complaint" event, with item id and name both
                                    // set to "NGS_COMPLAINT", when analytics was obtained in
                                    // onCreate.
                                    if (analytics != null) {
                                        val bundle: Bundle = Bundle()
                                        bundle.putString(
                                                FirebaseAnalytics.Param.ITEM_ID,
                                                "NGS_COMPLAINT"
                                        )
                                        bundle.putString(
                                                FirebaseAnalytics.Param.ITEM_NAME,
                                                "NGS_COMPLAINT"
                                        )
                                        analytics!!.logEvent("ngs_complaint", bundle)
                                    }
                                } else {
                                    showResultDialog(
                                            false,
                                            getResources().getDrawable(R.drawable.fail),
                                            getString(R.string.failed),
                                            baseResponse.message,
                                            "OK"
                                    )
                                    // The failure record is a one-entry map. Its key is the
                                    // current time in milliseconds as a string, and its value is
                                    // the server message, a "|" separator, then the request
                                    // serialised by Gson. It is stored with loggedInMobile,
                                    // "tcs_ngs" and the label "FAILURE". Errors while recording
                                    // are swallowed.
                                    try {
                                        val cdate = HashMap<String?, Any?>()
                                        cdate[System.currentTimeMillis().toString() + ""] =
                                                String.format(
                                                        "%1\$s|%2\$s",
                                                        baseResponse.message,
                                                        GsonBuilder().create().toJson(request)
                                                )
                                        FirestoreHelper.saveDocument(
                                                loggedInMobile,
                                                "tcs_ngs",
                                                "FAILURE",
                                                cdate
                                        )
                                    } catch (ex: java.lang.Exception) {
                                    }
                                }
                            } else {
                                try {
                                    showToastMessage(baseResponse!!.message)
                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                }
                                // A null response is recorded the same way, with "NULL RESPONSE"
                                // as the message and "SERVER_ERROR" as the label.
                                try {
                                    val cdate = HashMap<String?, Any?>()
                                    cdate[System.currentTimeMillis().toString() + ""] =
                                                        String.format(
                                                                "%1\$s|%2\$s",
                                                                "NULL RESPONSE",
                                                                GsonBuilder().create().toJson(request)
                                                        )
                                    FirestoreHelper.saveDocument(
                                            loggedInMobile,
                                            "tcs_ngs",
                                            "SERVER_ERROR",
                                            cdate
                                    )
                                } catch (ex: java.lang.Exception) {
                                }
                            }
                            hideProgressDialog()
                        }

                        public override fun onComplete() {
                            hideProgressDialog()
                        }

                        // For an HttpException whose error body is JSON with a "message", that
                        // message is shown in a snackbar. A non-HTTP throwable, or an unreadable
                        // body, shows the throwable's own message instead. Then a record labelled
                        // "SERVER_ERROR" is saved in the same key and value format as onNext.
                        public override fun onError(throwable: Throwable) {
                            try {
                                val exception: HttpException = throwable as HttpException
                                val errorJson: JSONObject =
                                        JSONObject(exception.response()!!.errorBody()!!.string())
                                showSnackBar(
                                        getWindow().decorView.rootView,
                                        errorJson.getString("message")
                                )
                            } catch (ex: java.lang.Exception) {
                                showSnackBar(getWindow().decorView.rootView, throwable.message)
                            }
                            try {
                                val exception: HttpException = throwable as HttpException
                                val errorJson: JSONObject =
                                        JSONObject(exception.response()!!.errorBody()!!.string())
                                val cdate = HashMap<String?, Any?>()
                                cdate[System.currentTimeMillis().toString() + ""] =
                                        String.format(
                                                "%1\$s|%2\$s",
                                                errorJson.getString("message"),
                                                GsonBuilder().create().toJson(request)
                                        )
                                FirestoreHelper.saveDocument(
                                        loggedInMobile,
                                        "tcs_ngs",
                                        "SERVER_ERROR",
                                        cdate
                                )
                            } catch (ex: java.lang.Exception) {
                                // Fallback record that uses the throwable's message when the error
                                // body cannot give one.
                                try {
                                    val cdate = HashMap<String?, Any?>()
                                    cdate[System.currentTimeMillis().toString() + ""] =
                                            String.format(
                                                    "%1\$s|%2\$s",
                                                    throwable.message,
                                                    GsonBuilder().create().toJson(request)
                                            )
                                    FirestoreHelper.saveDocument(
                                            loggedInMobile,
                                            "tcs_ngs",
                                            "SERVER_ERROR",
                                            cdate
                                    )
                                } catch (ex2: java.lang.Exception) {
                                }
                            }
                            hideProgressDialog()
                        }
                    }
            // Upload path: the image and its text parts are sent first. doOnNext copies the
            // upload's refId into request.supportingDocument before flatMap starts the complaint
            // call for the same emission, so the submitted request carries the reference. The
            // state code comes from the user's own state spinner.
            if (imagePart != null) {
                restClient.mediaUploadCallNgs(
                    getTUserDetails()!!.userId,
                    getTUserDetails()!!.authToken,
                    getTUserDetails()!!.sessionId,
                    "citizen",
                    states[state.getSelectedItemPosition()].state_code,
                    MultipartUtils.textBody("objectstorage"),
                    MultipartUtils.textBody("ngs_complaint_file"),
                    MultipartUtils.textBody(states[state.getSelectedItemPosition()].state_code),
                    MultipartUtils.textBody("ngsp"),
                    MultipartUtils.textBody("image/jpeg"),
                    imagePart!!
                )
                    .doOnNext { baseResponse -> setUploadedFile(request, baseResponse) }
                    .flatMap { baseResponse -> submitComplaintCall(request, baseResponse) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer)
            } else {
                // Direct path, taken when no image is attached: the request goes out without a
                // supporting document.
                restClient.submitNGSComplaint(
                    getTUserDetails()!!.userId,
                    getTUserDetails()!!.authToken,
                    getTUserDetails()!!.sessionId,
                    states[state.getSelectedItemPosition()].state_code,
                    request
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(observer)
            }
        } catch (ex: java.lang.Exception) {
            // Reached for failures thrown before the call runs, for example a null
            // getTUserDetails() result or a state spinner position that is not a valid index into
            // states.
            showCustomToast("Some error occurred! Restart the app.")
        }
    }


    /**
     * Used by the flatMap in the upload path. The upload result reaches the complaint only through
     * request.supportingDocument, which setUploadedFile sets, and not through the baseResponse
     * argument.
     */
    private fun submitComplaintCall(
        request: ComplaintFilter,
        baseResponse: BaseResponse
    ): Observable<BaseResponse> {
        return restClient.submitNGSComplaint(
                getTUserDetails()!!.userId,
                getTUserDetails()!!.authToken,
                getTUserDetails()!!.sessionId,
                states[state.getSelectedItemPosition()].state_code,
                request
        )
    }


    /**
     * Checks the fields in screen order and stops at the first failure, showing a snackbar near
     * the related view. The user therefore sees one message at a time. It returns true only when
     * every check passes.
     */
    private fun validateForm(): Boolean {
        // Using <= 0 also rejects AdapterView.INVALID_POSITION (-1), which a spinner reports when
        // nothing is selected.
        if (state.getSelectedItemPosition() <= 0) {
            hideProgressDialog()
            showSnackBar(state, getString(R.string.please_select_state))
            return false
        }
        if (district.getSelectedItemPosition() == 0) {
            hideProgressDialog()
            showSnackBar(district, getString(R.string.please_select_district))
            return false
        }
        if (assembly.getSelectedItemPosition() == 0) {
            hideProgressDialog()
            showSnackBar(district, getString(R.string.please_select_ac))
            return false
        }
        if (TextUtils.isEmpty(nameField.getText().toString().trim())) {
            hideProgressDialog()
            showSnackBar(nameField, "Please add complainant name")
            return false
        }
        if(sp_state_complaint.getSelectedItemPosition() <= 0) {
            hideProgressDialog()
            showSnackBar(sp_state_complaint, "Please select complaint state")
            return false
        }
        if(sp_district_complaint.getSelectedItemPosition() == 0) {
            hideProgressDialog()
            showSnackBar(sp_district_complaint, "Please select complaint district")
            return false
        }
        if(sp_constituency_complaint.getSelectedItemPosition() == 0) {
            hideProgressDialog()
            showSnackBar(sp_constituency_complaint, "Please select complaint assembly constituency")
            return false
        }
        if (categorySpinner.getSelectedItemPosition() <= 0) {
            hideProgressDialog()
            showSnackBar(categorySpinner, "Please select category")
            return false
        }
        if (subCategorySpinner.getSelectedItemPosition() <= 0) {
            hideProgressDialog()
            showSnackBar(subCategorySpinner, "Please select subcategory")
            return false
        }
        // The extra input is required only while it is visible, which happens only after
        // fetchAdditionalData received a label for the current category and sub-category.
        if (additionalDataField.isShown() && TextUtils.isEmpty(
                additionalDataField.getText().toString().trim()
            )
        ) {
            hideProgressDialog()
            showSnackBar(additionalDataField, "Please enter required data")
            return false
        }
        if (TextUtils.isEmpty(descriptionField.getText().toString().trim())) {
            hideProgressDialog()
            showSnackBar(descriptionField, "Please add description.")
            return false
        }
        // The prefilled, read-only mobile number must match android.util.Patterns.PHONE.
        if (!Patterns.PHONE.matcher(mobileField.getText().toString().trim()).matches()) {
            hideProgressDialog()
            showSnackBar(descriptionField, "Please enter valid mobile number.")
            return false
        }
        return true
    }

    /**
     * ButterKnife routes these four ids here. The two check buttons and the track-status row open
     * MccHistoryActivity, and the search box opens AdvanceSearchActivity.
     */
    @OnClick(R.id.btnCheck, R.id.editCheck, R.id.edit_search, R.id.lin_track_status)
    fun OnClick(v: View) {
        when (v.getId()) {
            R.id.btnCheck, R.id.editCheck, R.id.lin_track_status -> goToActivity(
                MccHistoryActivity::class.java, null
            )

            R.id.edit_search -> goToActivity(AdvanceSearchActivity::class.java, null)
        }
    }

    /**
     * Safe to call before any dialog exists or when it is already hidden, which lets validateForm
     * and every callback call it without checks.
     */
    override fun hideProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Builds an ImagePicker intent with free-style cropping and a 1920x1080 maximum result size.
     * The picker's own source dialog hands the intent back, and pickerLauncher starts it, so the
     * result arrives in onImagePicked and not in onActivityResult.
     */
    fun openImagePicker() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1080, true)
            .createIntentFromDialog(object : Function1<Intent, Unit> {
                override fun invoke(intent: Intent) {
                    pickerLauncher.launch(intent)
                }
            })
    }

    /**
     * Handles only the camera capture, identified by cameraRequestCode. It runs the same pipeline
     * as onImagePicked on cameraFile: decode, scale, correct orientation, rewrite as JPEG 90,
     * replace the attachment lists, add a thumbnail and build the multipart part. Any failure,
     * including a null cameraFile, ends in the "Unable to attach" toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == cameraRequestCode) {
            try {
                val destinationFilename: String = cameraFile!!.absolutePath
                val file = File(cameraFile!!.absolutePath)
                val options = BitmapFactory.Options()
                var bitmap = BitmapFactory.decodeFile(cameraFile!!.absolutePath, options)
                if (bitmap != null) {
                    bitmap = AppUtils.correctOrientation(
                        destinationFilename,
                        AppUtils.scaleBitmap(bitmap, 700)
                    )
                }
                // As in the picker path, the captured file is deleted and rewritten only after it
                // decoded successfully.
                if (bitmap != null && file.exists()) {
                    file.delete()
                }
                try {
                    if (bitmap != null) FileOutputStream(file).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                        outputStream.flush()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val bitmap1 = BitmapFactory.decodeFile(destinationFilename)
                imagePaths.clear()
                imagePaths.add(destinationFilename)
                bitmaps.clear()
                bitmaps.add(bitmap1)
                addThumbnail(imagesLayout, bitmap1)
                val compressedImageFile = ImageCache(this).store(file)
                val reqFile =
                        RequestBody.create(MediaType.parse("image/jpeg"), compressedImageFile)
                imagePart = MultipartBody.Part.createFormData("file", file.name, reqFile)
            } catch (ex: Exception) {
                println(ex.message)
                showToastMessage("Unable to attach the image. Please try again.")
            }
        }
    }

    /**
     * The camera opens only when both camera and storage permissions are held. Otherwise they are
     * requested, and onRequestPermissionsResult opens the camera on a grant. Submit only validates
     * and shows the confirmation; the network call waits for the confirm button.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.camera -> {
                if (PermissionUtils.hasCameraAndStoragePermissions(context())) {
                    launchCamera()
                } else {
                    PermissionUtils.requestCameraAndStoragePermissions(this)
                }
            }

            R.id.gallery -> openImagePicker()
            R.id.tv_cancel -> finish()
            R.id.tv_submit -> if (validateForm()) {
                showConfirmationDialog()
            }
        }
    }

    /**
     * The order matters: the layout must be set before ButterKnife.bind and init(), and restClient
     * and imagePaths must exist before init(), whose loadStates can trigger fetchCategories.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_ngs_complaint)
        ButterKnife.bind(this)
        currentInstance = this
        analytics = FirebaseAnalytics.getInstance(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setTitle("Complaint & Suggestions")
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        photoPath = filesDir.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        // All REST calls on this screen go through this one client instance.
        restClient = ApiClientProvider.get().create<TRestClient>(TRestClient::class.java)
        imagePaths = ArrayList()
        init()
    }

    override fun onDestroy() {
        // The identity check keeps an older instance being destroyed from clearing a newer
        // instance that has already replaced it.
        if (currentInstance === this) {
            currentInstance = null
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String?>,
                                            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only permission results with request code 102 are handled here. The first grant result
        // decides between opening the camera and showing the cancellation toast.
        if (requestCode == 102) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                showToast(getString(R.string.camera_permission_cancel))
            }
        }
    }

    /**
     * Reloads the complaint district list from the local database for the given state code, with
     * the "-1" placeholder at index 0. Its listener builds complaintDistrictCode and loads the
     * complaint assemblies for the chosen district.
     */
    fun loadComplaintDistricts(stateId: String) {
        complaintDistricts.clear()
        complaintDistricts.add(TDistrict())
        complaintDistricts.addAll(
            AppDatabaseHolder.getInstance(applicationContext).database.dao()
                .getDistrictsByState(stateId)
        )
        complaintDistricts[0].dist_code = "-1"
        complaintDistricts[0].dist_name = "Select District"
        val districtAdapter = ArrayAdapter<TDistrict>(
            this.context(),
            R.layout.spinner_item, complaintDistricts
        )
        districtAdapter.setDropDownViewResource(R.layout.spinner_item)
        sp_district_complaint.setAdapter(districtAdapter)
        sp_district_complaint.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position > 0) {
                    // The combined code is the complaint state's code plus the district code
                    // padded to two digits. For example, state "X1" with dist_code "7" gives
                    // "X107", and with "12" gives "X112". dist_code must be numeric for toInt() to
                    // succeed.
                    complaintDistrictCode = (states.get(sp_state_complaint.getSelectedItemPosition()).state_code
                            + String.format(
                        "%02d",
                        Integer.valueOf(
                            complaintDistricts.get(sp_district_complaint.getSelectedItemPosition()).dist_code
                                    .toInt()
                        )
                    ))
                    // The assemblies are looked up with the raw dist_code, not the combined code
                    // stored above.
                    loadComplaintAssemblies(
                        states.get(sp_state_complaint.getSelectedItemPosition()).state_code,
                        complaintDistricts.get(position).dist_code
                    )
                } else {
                    complaintDistrictCode = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }
    /**
     * Same as loadComplaintDistricts, but for the user's own district spinner. Its listener sets
     * districtCode and reloads the user's assembly list.
     */
    fun loadDistricts(stateId: String) {
        districts.clear()
        districts.add(TDistrict())
        districts.addAll(
            AppDatabaseHolder.getInstance(applicationContext).database.dao()
                .getDistrictsByState(stateId)
        )
        districts.get(0).dist_code = "-1"
        districts.get(0).dist_name = "Select District"
        val districtAdapter = ArrayAdapter<TDistrict>(
            this.context(),
            R.layout.spinner_item, districts
        )
        districtAdapter.setDropDownViewResource(R.layout.spinner_item)
        district.setAdapter(districtAdapter)
        district.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position > 0) {
                    // Built the same way as complaintDistrictCode: the user's state code followed
                    // by the zero-padded district number, for example "X1" and "3" give "X103".
                    districtCode = (states.get(state.getSelectedItemPosition()).state_code
                            + String.format(
                        "%02d",
                        Integer.valueOf(
                            districts.get(district.getSelectedItemPosition()).dist_code
                                .toInt()
                        )
                    ))
                    loadAssemblies(
                        states.get(state.getSelectedItemPosition()).state_code,
                        districts.get(position).dist_code
                    )
                } else {
                    districtCode = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }

    /**
     * The first call creates a non-cancelable dialog in the transparent style, and later calls
     * show the same instance again.
     */
    override fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this, R.style.TransparentProgressDialog)
            progressDialog!!.setCancelable(false)
        }
        if (progressDialog != null) {
            progressDialog!!.show()
        }
    }

    companion object {
        /**
         * This holds the most recently created instance; it is assigned in onCreate and cleared
         * in onDestroy.
         */
        @JvmField
        var currentInstance: AddNGSComplaintActivity? = null

        // Attaches the uploaded file reference to the complaint before it is submitted
        private fun setUploadedFile(request: ComplaintFilter, baseResponse: BaseResponse) {
            // The request passed in is the same object the later submit call serialises, so
            // setting refId here is what links the uploaded file to the complaint.
            request.supportingDocument = baseResponse.refId
        }
    }
}
