/*
 * HomeActivity is the app's main screen. It hosts content fragments in R.id.content, a navigation
 * drawer whose body is an expandable menu, a bottom navigation bar and floating action buttons.
 * onCreate wires these up in a fixed order: bind views, set up the toolbar and title switcher,
 * force an English locale, build the drawer, start remote config, build the menu data and list,
 * then show the home fragment. Drawer, bottom-bar and fragment callbacks lead either to
 * showFragment, which maps integer codes to fragments, or to goToActivity with a Bundle that
 * usually carries "URL" and "title". The "is_ngs_user_login" preference decides login versus
 * logout, profile access and the gated voter services. A back-stack listener keeps the toolbar
 * title in step with the top fragment.
 */
package com.dravevik.citizen.features.home;

import app.voter.BaseResponse;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listener.FragmentInteractionListener;
import base.HomeFragment;
import base.NetworkHelper;

import api.ApiClientProvider;
import security.BlockChecker;
import app.security.RootDetector;
import app.common.AppUtils;
import common.DeviceSupport;
import app.common.ElectionPrefs;
import app.core.PermissionUtils;
import app.core.PrefsHelper;
import drawer.MenuExpandableAdapter;
import app.menu.MenuSections;
import model.UserDetails;
import com.dravevik.citizen.features.forum.ForumFragment;
import com.dravevik.citizen.features.home.clubs.ClubFragment;
import app.articles.ArticlesFragment;
import newinitiative.NewInitiativeFragment;
import app.topics.TopicsFragment;
import discussions.DiscussionsFragment;
import app.forum.quizzes.QuizFragment;
import news.ui.NewsFragment;
import downloads.DownloadsCategoryFragment;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.ArticlesDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadFilesResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadsCategoryResponseModel;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.ForumDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.GalleryCategoryDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.LoginSignUpResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.NewsDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.TopicsDetailResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.NvspLogin.UserUpdateActivity;
import com.dravevik.citizen.features.candidates.CreateApplicationActivity;
import com.dravevik.citizen.features.citizen.CitizenContentListFragment;
import com.dravevik.citizen.features.eepic.EdigitalEpic;
import com.dravevik.citizen.features.forum.ForumDetailActivity;
import com.dravevik.citizen.features.forum.topics.TopicDetailsActivityCitizen;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidatePoliticalDetailActivity;
import com.dravevik.citizen.features.home.ECI_Home.ECIAboutHonableCommissionFragment;
import com.dravevik.citizen.features.home.ECI_Home.ECICommonDownloadFileFragment;
import com.dravevik.citizen.features.home.ECI_Home.ECIPublicationFragment;
import com.dravevik.citizen.features.home.ECI_Home.ECICvigilFragment;
import com.dravevik.citizen.features.home.ECI_Home.ECIPressReleaseFragment;
import com.dravevik.citizen.features.home.ECI_Home.ECITenderFragment;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.CurrentPastGeneralElectionActivity;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.ElectionsDetailActivity;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.PastGeneralElectionActivity;
import com.dravevik.citizen.features.home.ECI_Home.EVM.EVMFragmentsActivity;
import com.dravevik.citizen.features.home.ECI_Home.EVM.EVMVVPATDetailActivity;
import com.dravevik.citizen.features.home.ECI_Home.FAQonEVMFragment;
import com.dravevik.citizen.features.home.ECI_Home.PresentationOnEVMFragment;
import com.dravevik.citizen.features.home.ECI_Home.StatusPaperOnEVMFragment;
import com.dravevik.citizen.features.home.ECI_Home.TrainingFilmsFragment;
import com.dravevik.citizen.features.home.ECI_Home.contactUs.ContactUsActivity;
import com.dravevik.citizen.features.home.NationalVotersDay.NationalVotersDayFragment;
import com.dravevik.citizen.features.home.News.NewsDetailActivity;
import com.dravevik.citizen.features.home.bestPractises.BestPractisesFragment;
import com.dravevik.citizen.features.home.blog.BlogFragment;
import com.dravevik.citizen.features.home.downloads.DownloadFileDetailActivity;
import com.dravevik.citizen.features.home.downloads.DownloadFilesFragment;
import com.dravevik.citizen.features.home.gallery.GalleryFragment;
import com.dravevik.citizen.features.home.gallery.GalleryImagesListActivity;
import com.dravevik.citizen.features.home.gallery.GallerySubCatListActivity;
import com.dravevik.citizen.features.home.mcc.AddNGSComplaintActivity;
import com.dravevik.citizen.features.home.myvote.MccHistoryActivity;
import com.dravevik.citizen.features.home.nationalAwards.NationalAwardsFragment;
import com.dravevik.citizen.features.home.newInitiative.NewInitiativeDetails;
import com.dravevik.citizen.features.home.search.HowToRegistration;
import com.dravevik.citizen.features.home.search.SearchFragment;
import com.dravevik.citizen.features.home.search.TechnologyClaim;
import com.dravevik.citizen.features.home.temp.FormsFragment;
import com.dravevik.citizen.features.home.temp.HomeMenuActivity;
import com.dravevik.citizen.features.twelveD.LocatorApp;
import com.dravevik.citizen.features.voter.ApplicationStatusActivity;
import com.dravevik.citizen.features.voter.FormSixSplash;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;
import com.dravevik.citizen.features.webView.ChatBotActivity;
import com.dravevik.citizen.features.webView.WebViewActivity;
import com.dravevik.citizen.utility.customView.MovableFloatingActionButton;
import com.dravevik.citizen.utility.expandableRecyclerView.Srvc;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.dravevik.citizen.DataRepository.Model.NvspLoginResponse;
import in.gov.dravevik.garuda.e2.repo.TRestClient;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Fragments call back into this activity through FragmentInteractionListener.onItemClick; the
 * drawer NavigationView reports selections through onNavigationItemSelected; and the
 * LocationListener methods only record the latest coordinates.
 */
public class HomeActivity
        extends BaseActivity
        implements
        FragmentInteractionListener,
        NavigationView.OnNavigationItemSelectedListener,
        LocationListener
{
    /**
     * Created in onCreate, which writes language "en" and flag "1" to it on every launch.
     */
    ElectionPrefs appPreferences;
    /**
     * Built from the activity context in onCreate.
     */
    private NetworkHelper userPreferences;
    /**
     * Set to true for two seconds after a back press on an empty back stack; a second press inside
     * that window lets the activity close.
     */
    private boolean backPressedOnce = false;

    /**
     * Value that onItemClick stores under imageTransitionParamName when a tapped row supplies an
     * image view for the shared-element transition.
     */
    public static String thumbnailTransitionName = "thumbnailTransition";
    public static String textTransitionName = "textTransition";

    private TextView tvUserName, tvDigitalVault, tvDelhiElection;
    private ImageButton btnSettings;
    private PopupWindow popupWindow;
    /*find the view INSTANCE*/
    public static HomeActivity instance;
    /*Menu collapsed group */
    private int lastExpandedGroup = -1;
    private int lastDrawerGroup = -1;
    /**
     * Bundle key under which onItemClick passes the transition name to detail activities.
     */
    public static String imageTransitionParamName = "PARAM_IMAGE_TRANSITION_NAME";
    /** The candidate list's names for the key above and for the row image's transition name. */
    public static final String EXTRA_TRANSITION_TYPE = imageTransitionParamName;
    public static final String TRANSITION_SHARED_IMAGE = thumbnailTransitionName;
    /** The result and election screens' names for the same key and transition name. */
    public static final String KEY_TRANSITION_NAME = imageTransitionParamName;
    public static final String EXTRA_IMAGE_TRANSITION_NAME = imageTransitionParamName;
    public static final String EXTRA_SHARED_ELEMENT = imageTransitionParamName;
    public static final String EXTRA_TRANSITION_NAME = imageTransitionParamName;
    public static final String KEY_IMAGE_TRANSITION = imageTransitionParamName;
    public static final String KEY_TRANSITION = imageTransitionParamName;
    /**
     * These aliases copy the current value of thumbnailTransitionName when the class initialises,
     * so a later assignment to that non-final static field would not change them.
     */
    public static final String TRANSITION_NAME = thumbnailTransitionName;
    public static final String HOME_TOP_IMAGE = thumbnailTransitionName;
    public static final String IMAGE_TRANSITION_NAME = thumbnailTransitionName;
    public static final String SHARED_ELEMENT_NAME = thumbnailTransitionName;
    public static final String TRANSITION_IMAGE = thumbnailTransitionName;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.btnLoginLogout)
    Button btnLoginLogout;


    @BindView(R.id.btn_forms)
    ImageButton btn_forms;

    @BindView(R.id.btn_gallery)
    ImageButton btn_gallery;

    @BindView(R.id.btn_home)
    ImageButton btn_home;

    @BindView(R.id.btn_nav_drawer)
    ImageButton btn_nav_drawer;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Opens the e-EPIC screen for logged-in users once camera and storage permissions are granted;
     * see onClickListeners.
     */
    @BindView(R.id.fabEVP)
    MovableFloatingActionButton fabEVP;

    /**
     * Shown only when the "is_velfie_enable" preference is true; a first-run showcase then points
     * at it.
     */
    @BindView(R.id.fabVelfie)
    MovableFloatingActionButton fabVelfie;

    /**
     * onRemoteConfigFetched shows or hides it from the "is_chat_allowed" remote value.
     */
    @BindView(R.id.fabVoterMitra)
    MovableFloatingActionButton fabVoterMitra;

    /**
     * Host of every fragment swapped in by setFragment; showCommonDownloadFragment also changes
     * its top and bottom margins.
     */
    @BindView(R.id.content)
    FrameLayout frameLayout;

    /**
     * Shows the toolbar title. Its view factory is installed in setupBottomNavigation, which must
     * run before the first setText.
     */
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;


    /**
     * Built in setupNavigationDrawer with its indicator disabled; the drawer is opened from
     * btn_nav_drawer instead.
     */
    ActionBarDrawerToggle drawerToggle;

    /**
     * Passed with selectedSubCategoryId to CitizenContentListFragment for fragment code 15; both
     * stay -1 unless changed.
     */
    private int selectedCategoryId = -1;
    private int selectedSubCategoryId = -1;

    /**
     * Reloaded from MenuSections.menuTitles in onCreate and again in every onResume.
     */
    private String[] menuItemTitles;

    private Uri imageUri;

    /**
     * Drawer menu list. Its footer is added in onCreate before setupExpandableList attaches the
     * adapter.
     */
    @BindView(R.id.navList)
    ExpandableListView mExpandableListView;

    /**
     * Group titles double as keys into childItemsByGroup. The click handlers switch on these exact
     * strings, so each title must match its case label character for character, including the
     * embedded newline in the commission group.
     */
    private List<String> groupTitles;
    private Map<String, List<String>> childItemsByGroup;
    private ExpandableListAdapter expandableListAdapter;

    @BindView(R.id.homeMainContainer)
    CoordinatorLayout mainContainerLayout;

    /**
     * Filled in onCreate from ElectionPrefs.getEpicNumber.
     */
    private String stateCode = "";

    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.navigationDrawer)
    NavigationView navigationView;

    /**
     * Row order of the past-elections popup. Clicks switch on the resource id at the tapped index
     * rather than on the index itself, so reordering this array moves rows without changing where
     * each one leads.
     */
    private int[] pastElectionTitles =
            {
                    R.string.general_election_2019, R.string.general_election_2014, R.string.general_election_2009,
                    R.string.past_assembly_elections, R.string.past_bye_elections
            };
    /*Get the intent values*/
    Bundle savedBundle;
    /**
     * Action-bar height in pixels, resolved in onCreate; it stays 0 if the theme lacks
     * actionBarSize. showCommonDownloadFragment uses it for both the top and bottom margins.
     */
    private int toolbarHeight;
    /**
     * Posted by onBackPressed with a 2000 ms delay, which closes the double-press exit window.
     */
    private void resetBackPressed()
    {
        backPressedOnce = false;
    }
    /**
     * Runs from a delayed Handler callback. Any exception from building or showing the showcase is
     * printed instead of propagating out of that callback.
     */
    private void showVelfieShowcaseSafely()
    {
            try
            {
                showVelfieShowcase();
            }catch (Exception e){
                e.printStackTrace();
            }
    }
    /**
     * Started on its own thread from onCreate. When the checker reports a block, finishAffinity
     * finishes this activity and all activities below it in the same task.
     */
    private void finishIfBlocked()
    {
        BlockChecker blockChecker = new BlockChecker(getApplicationContext());
        //close the app if the device is blocked
        if (blockChecker.isBlocked()) finishAffinity();
    }
    /**
     * Also started on a separate thread from onCreate, and uses the same finishAffinity exit.
     */
    private void finishIfUnsupported()
    {
        //close the app on unsupported devices
        if (DeviceSupport.isUnsupported()) finishAffinity();
    }
    /**
     * When the user is logged in, sends a logout request with the stored user id, access token,
     * refresh token and device id, and acts on the answer asynchronously. Otherwise it opens the
     * login screen. The drawer closes right away, before any network reply arrives.
     */
    private void onLoginLogoutClicked(View view)
    {
        if(PrefsHelper.getBoolean(context(),"is_ngs_user_login"))
        {
            NvspLoginResponse userDetails =getTUserDetails();
            // The Retrofit call is built from a client created per request by ApiClientProvider,
            // and uses the TRestClient logout endpoint.
            Call<BaseResponse> call = ApiClientProvider.getClient().create(TRestClient.class).doLogout(userDetails.getUserId(), userDetails.getAccessToken(), userDetails.getRefreshToken(), userDetails.getDeviceId());
            // enqueue returns immediately. On Android, Retrofit delivers both callbacks on the
            // main thread, so the toasts and the session clearing may touch the UI.
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Reached on a connection error or exception, before any HTTP status exists;
                    // the stored session is left as it is.
                    showToast("Error while logging out!");
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    /*Get the status response*/
                    hideProgressDialog();
                    // Only a 2xx status clears the session through AppUtils.clearSessionAndGoHome;
                    // any other status keeps the user logged in and shows the error toast.
                    if (response.isSuccessful()) {
                        AppUtils.clearSessionAndGoHome(context());
                        showToast("You have been logged out Successfully!");
                    }
                    else {
                        showToast("Error while logging out!");
                    }
                }
            });

        }
        else
        {
            // Start your login process
            goToActivity(NvspLogin.class,null);
        }
        drawerLayout.closeDrawer(GravityCompat.START);
    }
    /**
     * Opens the profile editor only while the login flag is set, closing the drawer as it does.
     * Guests stay in the drawer and get a toast instead.
     */
    private void onProfileClicked(View view)
    {
        if(PrefsHelper.getBoolean(context(),"is_ngs_user_login"))
        {
            goToActivity(UserUpdateActivity.class,null);
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else
        {
            showToastMessage("Please login to view profile.");
        }
    }
    /**
     * Runs on every back-stack change. The title comes from the name stored with the top entry;
     * for example, with 3 entries the index is 2 and entry 2's name is shown. With an empty stack
     * the index is -1 and the home fragment is shown again.
     */
    private void onBackStackChanged()
    {
        int lastFragmentIndex = getSupportFragmentManager().getBackStackEntryCount()-1;
        if(lastFragmentIndex > -1) {
            setToolbarTitle(getSupportFragmentManager().getBackStackEntryAt(lastFragmentIndex).getName());
        }
        else
            showHomeFragment();
    }
    /**
     * Handles a row tap in the past-elections popup. position indexes pastElectionTitles, and the
     * switch picks a screen by that row's string resource. The popup is dismissed afterwards, so
     * showPastElectionsPopup must have created popupWindow before this runs.
     */
    private void onPastElectionClicked(int position, View view)
    {
        switch (pastElectionTitles[position])
        {
            case R.string.general_election_2019:
                // Each case replaces the shared savedBundle field with a fresh Bundle, so no
                // extras carry over from earlier navigation.
                savedBundle = new Bundle();
                savedBundle.putString("title",getString(R.string.general_election_2019));
                goToActivity(CurrentPastGeneralElectionActivity.class, savedBundle);

                break;
            case R.string.general_election_2014:
                savedBundle = new Bundle();
                savedBundle.putString("title",getString(R.string.general_election_2014));
                goToActivity(PastGeneralElectionActivity.class, savedBundle);
                break;
            // This row opens EVMFragmentsActivity as a downloads category with category id 31, ids
            // "43" and type 1. The screen title is the generic past-elections string, while the
            // category name carries the 2009 title.
            case R.string.general_election_2009:
                savedBundle = new Bundle();
                savedBundle.putString("title",getString(R.string.past_elections));
                savedBundle.putInt(EVMFragmentsActivity.EXTRA_CATEGORY_ID,31);
                DownloadsCategoryResponseModel downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
                downloadsCategoryResponseModel.setIds("43");
                downloadsCategoryResponseModel.setName(getString(R.string.general_election_2009));
                downloadsCategoryResponseModel.setUrl("");
                downloadsCategoryResponseModel.setImageResId(R.drawable.election_results);
                savedBundle.putInt("type", 1);
                savedBundle.putSerializable(ForumDetailActivity.EXTRA_DETAIL,downloadsCategoryResponseModel);
                goToActivity(EVMFragmentsActivity.class, savedBundle);
                break;
            // The assembly and bye-election rows open fixed web pages in WebViewActivity under the
            // same past-elections title.
            case R.string.past_assembly_elections:
                savedBundle = new Bundle();
                savedBundle.putString("URL","https://old.civicorp.example/assembly-election/assembly-election-app/");
                savedBundle.putString("title",getString(R.string.past_elections));
                goToActivity(WebViewActivity.class,savedBundle);
                break;
            case R.string.past_bye_elections:
                savedBundle = new Bundle();
                savedBundle.putString("URL","https://old.civicorp.example/bye-election/bye-elections-app/");
                savedBundle.putString("title",getString(R.string.past_elections));
                goToActivity(WebViewActivity.class,savedBundle);
                break;
        }
        popupWindow.dismiss();
    }
    /**
     * Close button of the past-elections popup.
     */
    private void onPopupCloseClicked(View view)
    {
        popupWindow.dismiss();
    }
    /**
     * Builds a circle-shaped showcase over fabVelfie that appears after a 200 ms delay. The
     * singleUse id lets the library show it only once per id across launches; the listener
     * callbacks do nothing.
     */
    private void showVelfieShowcase()
    {
        new MaterialShowcaseView.Builder(this)
                .setTarget(fabVelfie)
                .setDismissText(getString(R.string.showcase_candidate_dismiss_text))
                .setDismissTextColor(getResources().getColor(R.color.material_blue))
                .setDismissStyle(Typeface.defaultFromStyle(Typeface.BOLD))
                .renderOverNavigationBar()
                .setContentText(getString(R.string.velfie_showcase_msg))
                .setDelay(200)
                .singleUse("SHOWCASE_ID_VELFIE")
                .withCircleShape()
                .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {

                    }

                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

                    }

                }).show();
    }
    /**
     * Fragment code 14 shows SearchFragment and highlights the home button, which makes it the
     * landing content.
     */
    private void showHomeFragment()
    {
        showFragment(14, "");
    }
    /*Setup our navigation drawer function*/
    private void setupNavigationDrawer()
    {
        /*Listen for navigationview item selected */
        navigationView.setNavigationItemSelectedListener(this);
        // The anonymous toggle moves the main container along with the drawer. For example, a
        // slideOffset of 0.5 with a 300 px drawer shifts the content 150 px to the right; at 0 it
        // returns to place.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close)
    {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset)
        {
            super.onDrawerSlide(drawerView, slideOffset);
            mainContainerLayout.setTranslationX(slideOffset * drawerView.getWidth());
        }

    };
    // The hamburger indicator is off because btn_nav_drawer opens the drawer through
    // navigationToggle.
    drawerToggle .setDrawerIndicatorEnabled(false);
    drawerLayout.setDrawerListener(drawerToggle);
    // syncState runs after the listener is attached, so the toggle's state matches the drawer's
    // current open or closed state.
    drawerToggle.syncState();
    }
    /**
     * Appending "" turns the argument into a String before it reaches the switcher. Showing the
     * action bar relies on setUpToolbar having installed it in onCreate.
     */
    private void setToolbarTitle(String title)
    {
        textSwitcher.setText(title+"");
        getSupportActionBar().show();
    }
    /**
     * Creates a new full-screen, focusable popup centred over the drawer layout and fills it with
     * one row per pastElectionTitles entry. The new popup replaces the popupWindow field, which
     * the row and close handlers later dismiss.
     */
    private void showPastElectionsPopup()
    {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_dialog_download_multiple_files, null);
        popupWindow = new PopupWindow(context());
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        popupWindow.showAtLocation(drawerLayout, Gravity.CENTER, 0, 0);
        LinearLayout llContentMain = (LinearLayout) popupView.findViewById(R.id.llContentMain);

        ImageView ivClose = (ImageView) popupView.findViewById(R.id.ivClose);
        TextView tvTitle = (TextView) popupView.findViewById(R.id.tvTitle);

        tvTitle.setText(getString(R.string.past_elections));

        // Rows are inflated in array order with their download icons hidden; only the text view
        // takes clicks.
        for (int i = 0; i < pastElectionTitles.length; i++)
        {
            View cl = inflater.inflate(R.layout.past_election_dialog, null, false);
            TextView tvFileTitle = (TextView) cl.findViewById(R.id.tvFileName);
            ImageView ivDownload = (ImageView) cl.findViewById(R.id.ivDownload);
            ivDownload.setVisibility(View.GONE);
            tvFileTitle.setText(getString(pastElectionTitles[i]) + "");
            // The lambda needs an effectively final copy of i, because i itself changes on each
            // pass of the loop.
            final int fPos = i;
            tvFileTitle.setOnClickListener((view) -> onPastElectionClicked(fPos,view));

            llContentMain.addView(cl);
        }

        ivClose.setOnClickListener((view) -> onPopupCloseClicked(view));
    }
    /**
     * Needs groupTitles and childItemsByGroup to be filled first, which onCreate does just before
     * calling it. Every group is expanded before the expand listener is attached, so this initial
     * expansion never runs the actions in onGroupExpanded, such as logout.
     */
    private void setupExpandableList()
    {
        expandableListAdapter = new MenuExpandableAdapter(context(), groupTitles, childItemsByGroup);
        mExpandableListView.setAdapter(expandableListAdapter);
        for(int j=0; j < expandableListAdapter.getGroupCount(); j++){
            mExpandableListView.expandGroup(j);
        }
        // From here on, every expansion the user triggers goes to onGroupExpanded, which may act
        // on the group and collapses the previous one.
        mExpandableListView.setOnGroupExpandListener((groupPosition) ->onGroupExpanded(groupPosition));
        // This method is called when the group is collapsed
        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener()
        {
            @Override
            public void onGroupCollapse(int groupPosition)
            {
            }
        });
        // Child clicks are routed by group title and then by child position; positions with no
        // case do nothing. The child's text becomes the subject, which serves as the fragment
        // title.
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                // Looks up the tapped child text through its group's title, so groupTitles and
                // childItemsByGroup must share the same keys.
                String menuItem = childItemsByGroup.get(groupTitles.get(groupPosition)).get(childPosition).toString();
                Bundle bundle;
                switch (groupTitles.get(groupPosition).toString())
                {
                    case "DELHI ELECTIONS":
                        switch (childPosition)
                        {
                            case 0:
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                        }
                        break;
                    case "ECI Home":
                        switch (childPosition)
                        {
                            // ECI Home children map to fragment codes 18 and 19, both of which
                            // showFragment also handles.
                            case 0://CURRENT ISSUE
                                showFragment(18,menuItem);
                                break;
                            case 1://PRESS RELEASE
                                showFragment(19,menuItem);
                                break;
                        }
                        break;
                    case "EVM/VVPAT":
                        switch (childPosition)
                        {
                            // The EVM children are not in code order: position 1 uses 22
                            // (presentation) and position 2 uses 21 (status paper).
                            case 0://QUESTIONS FREQUENTLY ASKED ON EVMS
                                showFragment(20,menuItem);
                                break;
                            case 1://PRESENTATION ON EVMs
                                showFragment(22,menuItem);
                                break;
                            case 2://STATUS PAPER ON EVMs
                                showFragment(21,menuItem);
                                break;
                            case 3://TRAINING FILMS
                                showFragment(23,menuItem);
                                break;
                        }
                        break;
                    case "OTHER APPS":
                        switch (childPosition)
                        {
                            // Opens an external page in the in-app web view under a fixed title;
                            // the other two positions open store listings through
                            // AppUtils.openAppInStore by package name.
                            case 0://ICT APPS PAGE
                                bundle = new Bundle();
                                bundle.putString("URL","https://old.civicorp.example/divisions-of-civicorp/ict-apps/");
                                bundle.putString("title","Made in Civicorp");
                                goToActivity(WebViewActivity.class,bundle);
                                break;
                            case 1://cVIGIL IN STORE
                                AppUtils.openAppInStore(context(),"in.nic.eci.cvigil");
                                break;
                            case 2:
                                AppUtils.openAppInStore(context(),"pwd.eci.com.pwdapp");
                                break;
                        }
                        break;
                    case "MEDIA & PUBLICATION":
                        switch (childPosition)
                        {
                            // Each position passes a comma-separated list of download ids to
                            // ECICommonDownloadFileFragment; for example, position 0 passes three
                            // ids in one string.
                            case 0:
                                showCommonDownloadFragment("6,980,981",menuItem);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            case 1:
                                showCommonDownloadFragment("112",menuItem);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            case 2:
                                showCommonDownloadFragment("12",menuItem);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            case 3:
                                showCommonDownloadFragment("985",menuItem);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            case 4:
                                showCommonDownloadFragment("3",menuItem);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            case 5:
                                showCommonDownloadFragment("4",menuItem);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            case 6:
                                showCommonDownloadFragment("8",menuItem);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            // This case does not close the drawer itself, but the closeDrawer call
                            // after the outer switch still runs for it.
                            case 7:
                                showCommonDownloadFragment("107,108",menuItem);
                                break;
                        }
                        break;
                    // The label contains a newline and a space, so the group title must hold
                    // exactly that text for this case to match.
                    case "ABOUT ELECTION\n COMMISSION OF INDIA":
                        switch (childPosition)
                        {
                            case 0://HON'E COMMISSION
                                showFragment(27,menuItem);
                                break;
                            case 1://ABOUT COMMISSION
                                bundle = new Bundle();
                                bundle.putString("URL","file:///android_asset/policy/about_commission.html");
                                bundle.putString("title",getString(R.string.about_commission));
                                goToActivity(WebViewActivity.class,bundle);
                                break;
                            case 2://OFFICIALS CONTACT DETAILS
                                bundle = new Bundle();
                                bundle.putString("URL","https://old.civicorp.example/contact-us/directory-mapp/");
                                bundle.putString("title",getString(R.string.official_contact_details));
                                goToActivity(WebViewActivity.class,bundle);
                                break;
                            case 3://CEO CONTACT DETAILS
                                bundle = new Bundle();
                                bundle.putString("URL","https://old.civicorp.example/contact-us/ceos-mapp/");
                                bundle.putString("title",getString(R.string.ceo_contact_details));
                                goToActivity(WebViewActivity.class,bundle);
                                break;
                        }
                        break;
                    case "ECI OFFICIALS":
                        switch (childPosition)
                        {
                            case 0:
                                showCommonDownloadFragment("12",menuItem);
                                break;
                        }
                        break;
                    case "Clubs":
                        switch (childPosition)
                        {
                            case 0:
                                showFragment(4,menuItem);
                                break;
                        }
                        break;
                    case "LEGAL":
                        switch (childPosition)
                        {
                            case 0://Terms of Usage
                                bundle = new Bundle();
                                bundle.putString("URL","file:///android_asset/policy/term_of_service.html");
                                bundle.putString("title",getString(R.string.text_term_of_service));
                                goToActivity(WebViewActivity.class,bundle);
                                break;
                            case 1://Privacy Policy
                                bundle = new Bundle();
                                bundle.putString("URL","https://voterportal.civicorp.example/apps-privacy-policy");
                                bundle.putString("title",getString(R.string.text_privacy_policy));
                                goToActivity(WebViewActivity.class,bundle);
                                break;
                            // Opens the disclaimer with "checkbox" set to false, the same extra
                            // that the footer Disclaimer button passes.
                            case 2://Disclaimer
                                bundle = new Bundle();
                                bundle.putBoolean("checkbox", false);
                                goToActivity(DisclaimerActivity.class,bundle);
                                break;
                        }
                        break;
                    case "Blogs":
                        switch (childPosition)
                        {
                            case 0:
                                showFragment(5,menuItem);
                                break;
                        }
                        break;
                    case "SVEEP Home":
                        switch (childPosition)
                        {
                            case 0://NEWS
                                showFragment(3,menuItem);
                                break;
                            case 1://NATIONAL AWARDS
                                showFragment(6,menuItem);
                                break;
                            case 2://NEW INITIATIVE
                                showFragment(7,menuItem);
                                break;
                            case 3://BEST PRACTISES
                                showFragment(8,menuItem);
                                break;
                            case 4://QUOTES
                                showFragment(9,menuItem);
                                break;
                        }
                        break;
                    case "Galleryi":
                        switch (childPosition)
                        {
                            case 0:
                                showFragment(12,menuItem);
                                break;
                            case 1:
                                showToast(getString(R.string.under_development));
                                break;
                        }
                        break;
                    case "Forums":
                        switch (childPosition)
                        {
                            case 0://TOPICS
                                showFragment(2,menuItem);
                                break;
                            case 1://DISCUSSIONS
                                showFragment(10,menuItem);
                                break;
                        }
                        break;

                    case "LOGIN":
                        switch (childPosition)
                        {
                            case 0:
                                goToActivity(NvspLogin.class,null);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                        }
                        break;
                    case "LOGOUT":
                        switch (childPosition)
                        {
                            case 0://LOGOUT
                                AppUtils.clearSessionAndGoHome(context());
                                drawerLayout.closeDrawer(GravityCompat.START);
                                showToast("Logout Successful!");
                                break;
                        }
                        break;
                    case "VOTER EDUCATION":
                        switch (childPosition)
                        {
                            case 0://HOW TO REGISTER
                                goToActivity(HowToRegistration.class,null);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            case 1:
                                goToActivity(ElectionsDetailActivity.class,null);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            case 2://ELECTRONIC VOTER-VERIFIABLE PAPER AUDIT TRAIL (EVM-VVPAT)
                                goToActivity(EVMVVPATDetailActivity.class,null);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            case 3://TECHNOLOGY CLAIMS
                                goToActivity(TechnologyClaim.class,null);
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;
                            // Builds a category over a fixed list of ids with type 0 and shows it
                            // through showDownloadFilesFragment, which handles only code 17.
                            case 4://BROCHURES & POSTERS
                                DownloadsCategoryResponseModel downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
                                downloadsCategoryResponseModel.setIds("26,61,62,63,64,65,66,67,68,69,70");
                                downloadsCategoryResponseModel.setName(getString(R.string.brochure_poster));
                                downloadsCategoryResponseModel.setUrl("");
                                bundle = new Bundle();
                                bundle.putInt("type", 0);
                                bundle.putSerializable(ForumDetailActivity.EXTRA_DETAIL,downloadsCategoryResponseModel);
                                showDownloadFilesFragment(17,bundle,downloadsCategoryResponseModel.getName());
                                break;
                        }
                        break;
                    case "ELECTIONS":
                        switch (childPosition)
                        {
                            case 0://Current Elections
                                bundle = new Bundle();
                                bundle.putString("URL","https://old.civicorp.example/elections/currentelections-app/");
                                bundle.putString("title",getString(R.string.current_elections));
                                goToActivity(WebViewActivity.class,bundle);
                                break;
                            case 1://Past Elections
                                // Shows the popup built by showPastElectionsPopup instead of
                                // navigating; a row tap there leads on to onPastElectionClicked.
                                showPastElectionsPopup();
                                break;
                            case 2://Future Elections
                                bundle = new Bundle();
                                bundle.putString("URL","https://old.civicorp.example/elections/future-elections-app/");
                                bundle.putString("title",getString(R.string.future_elections));
                                goToActivity(WebViewActivity.class,bundle);
                                break;
                        }
                        break;

                    case "VOTER SERVICES":
                        // Shares its routing with the forms menu, so the drawer and that menu gate
                        // the same screens behind the same login check.
                        openVoterService(HomeActivity.this, childPosition);
                        break;
                }
                // Closes the drawer after every child click, even where a case already closed it.
                // Returning false leaves the click unconsumed for the list view.
                drawerLayout.closeDrawer(GravityCompat.START);
                return false;
            }
        });
    }
    /**
     * Opens the entry at childPosition of the VOTER SERVICES group (R.array.voter_array): the drawer
     * and the forms menu (HomeMenuActivity) open the same screens behind the same login gate.
     */
    public static void openVoterService(BaseActivity activity, int childPosition)
    {
        Bundle bundle;
        // Positions 0 to 6 follow the order of the voter-services menu; any other position does
        // nothing.
        switch (childPosition)
        {
            // The form cases all open FormSixSplash and tell it which form to show through
            // paramFormType ("form6", "form7", "form8" or "form6b"). Only Form-6 also sets
            // EXTRA_FLAG to false.
            case 0://Form-6
                if(PrefsHelper.getBoolean(activity.context(),"is_ngs_user_login"))
                {
                    bundle = new Bundle();
                    bundle.putBoolean(FormSixSplash.EXTRA_FLAG, false);
                    bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType,"form6");
                    activity.goToActivity(FormSixSplash.class,bundle);
                }
                else
                {
                    // Start your login process
                    activity.goToActivity(NvspLogin.class,null);
                }

                break;
            case 1://Form-7
                if(PrefsHelper.getBoolean(activity.context(),"is_ngs_user_login"))
                {
                    bundle = new Bundle();
                    bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType,"form7");
                    activity.goToActivity(FormSixSplash.class,bundle);
                }
                else
                {
                    // Start your login process
                    activity.goToActivity(NvspLogin.class,null);
                }
                break;
            case 2://Form-8
                if(PrefsHelper.getBoolean(activity.context(),"is_ngs_user_login"))
                {
                    bundle = new Bundle();
                    bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType,"form8");
                    activity.goToActivity(FormSixSplash.class,bundle);
                }
                else
                {
                    // Start your login process
                    activity.goToActivity(NvspLogin.class,null);
                }
                break;
            case 3://Form-6B
                if(PrefsHelper.getBoolean(activity.context(),"is_ngs_user_login"))
                {
                    bundle = new Bundle();
                    bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType,"form6b");
                    activity.goToActivity(FormSixSplash.class,bundle);
                }
                else
                {
                    // Start your login process
                    activity.goToActivity(NvspLogin.class,null);
                }
                break;
            // Application status and the next two entries open their own activities directly;
            // without a login, each one goes to NvspLogin.
            case 4:
                if(PrefsHelper.getBoolean(activity.context(),"is_ngs_user_login"))
                    activity.goToActivity(ApplicationStatusActivity.class,null);
                else
                {
                    // Start your login process
                    activity.goToActivity(NvspLogin.class,null);
                }
                break;
            case 5://NGS Action
                if(PrefsHelper.getBoolean(activity.context(),"is_ngs_user_login"))
                    activity.goToActivity(AddNGSComplaintActivity.class,null);
                else
                {
                    // Start your login process
                    activity.goToActivity(NvspLogin.class,null);
                }
                break;
            // This is the only logged-out branch that passes an extra to NvspLogin, with "type"
            // set to "status".
            case 6:
                if(PrefsHelper.getBoolean(activity.context(),"is_ngs_user_login"))
                    activity.goToActivity(MccHistoryActivity.class,null);
                else
                {
                    bundle = new Bundle();
                    bundle.putString("type","status");
                    activity.goToActivity(NvspLogin.class,bundle);
                }
                break;
        }
    }
    /**
     * Some groups have no children and act when expanded: they log out, open a screen or web page,
     * or switch the fragment. After the switch, the previously expanded group collapses. For
     * example, expanding group 2 and then group 5 collapses 2 and records 5.
     */
    private void onGroupExpanded(int groupPosition)
    {
        String menuItem = groupTitles.get(groupPosition).toString();
        Bundle bundle;
        switch (groupTitles.get(groupPosition).toString())
        {
            // Clears the session without a server call, unlike the footer button, which calls the
            // logout endpoint first.
            case "LOGOUT":
                AppUtils.clearSessionAndGoHome(context());
                drawerLayout.closeDrawer(GravityCompat.START);
                showToast("Logout Successful!");
                break;
            case "SURVEY":
                bundle = new Bundle();
                bundle.putString("URL","https://dev.civicorp.example/index.php/915739?lang=en");
                bundle.putString("title",getString(R.string.survey));
                goToActivity(WebViewActivity.class,bundle);
                break;
            case "Candidate":
                goToActivity(CreateApplicationActivity.class,null);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case "CANDIDATE/POLITICAL PARTIES":
                goToActivity(CandidatePoliticalDetailActivity.class,null);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            // The toolbar title is set before showFragment, and it is set again when the
            // back-stack change reports the new top entry's name.
            case "CURRENT ISSUES":
                setToolbarTitle(menuItem+"");
                showFragment(18, menuItem);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case "Downloads":
                setToolbarTitle(menuItem+"");
                showFragment(16, menuItem);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case "PRESS RELEASE":
                setToolbarTitle(menuItem+"");
                showFragment(19, menuItem);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            // Shows the home fragment, clears the back stack, then shows code 14 again, in that
            // order, so the search home ends up as the only content.
            case "HOME":
                showHomeFragment();
                clearFragmentsBackStack();
                showFragment(14,menuItem);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case "Quiz":
                setToolbarTitle(menuItem+"");
                showFragment(11, menuItem);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case "LOGIN":
                goToActivity(NvspLogin.class,null);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            // FEEDBACK and SURVEY open web pages but leave the drawer open.
            case "FEEDBACK":
                bundle = new Bundle();
                bundle.putString("URL","https://citizenservices.civicorp.example/");
                bundle.putString("title","Feedback");
                goToActivity(WebViewActivity.class, bundle);
                break;
            case "CONTACT US":
                goToActivity(ContactUsActivity.class,null);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case "BOOTH NAVIGATOR":
                goToActivity(LocatorApp.class,null);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case "SHARE APP":
                AppUtils.shareAppRecommendation(context());
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
        }
        // Keep only one group expanded at a time
        if (lastExpandedGroup >= 0 && lastExpandedGroup != groupPosition)
            mExpandableListView.collapseGroup(lastExpandedGroup);
        lastExpandedGroup = groupPosition;
    }
    /**
     * The listener field is already set when this runs. The factory must be installed before
     * setToolbarTitle first calls setText on the switcher.
     */
    private void setupBottomNavigation()
    {
        navigation.setOnNavigationItemSelectedListener(bottomNavListener);
        textSwitcher.setFactory(() ->createTextSwitcherView());
    }
    /**
     * Only code 17 shows a fragment, a DownloadFilesFragment built from the given bundle; any
     * other code does nothing.
     */
    private void showDownloadFilesFragment(int fragment_code,Bundle bundle,String subject)
    {
        switch (fragment_code) {
            case 17:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, DownloadFilesFragment.newInstance(1,bundle), "downloadFilesFragment Fragment", subject);
                break;
        }
    }
    /**
     * Maps integer codes to fragments placed in R.id.content under the subject as title; unknown
     * codes, such as 13 or 17, do nothing. Codes 14 and 33 also swap which bottom button looks
     * selected. The cast below requires the content frame's layout params to be
     * RelativeLayout.LayoutParams.
     */
    private void showFragment(int fragment_code,String subject)
    {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();

        switch (fragment_code) {
            case 0:
                setFragment(R.id.content, false, HomeFragment.newInstance(1), "Home Fragment", subject);
                break;
            case 1:
                setFragment(R.id.content, false, ForumFragment.newInstance(1), "Forum Fragment", subject);
                break;
            case 2:
                setFragment(R.id.content, true, TopicsFragment.newInstance(1), "Topics Fragment", subject);
                break;
            case 3:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, NewsFragment.newInstance(1), "News Fragment", subject);
                break;
            case 4:
                setFragment(R.id.content, true, ClubFragment.newInstance(1), "Clubs Fragment", subject);
                break;
            case 5:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, BlogFragment.newInstance(1), "Blogs Fragment", subject);
                break;
            case 6:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, NationalAwardsFragment.newInstance(1,subject), "NATIONALAWARDS Fragment", subject);
                break;
            case 7:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, NewInitiativeFragment.newInstance(1), "NEWINITIATIVE Fragment", subject);
                break;
            case 8:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, BestPractisesFragment.newInstance(1,subject), "BESTPRACTISES Fragment", subject);
                break;
            case 28:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, NationalVotersDayFragment.newInstance(1,subject), "nationalVotersDay Fragment", subject);
                break;
            case 9:
                setFragment(R.id.content, true, ArticlesFragment.newInstance(1), "Quotes Fragment", subject);
                break;
            case 10:
                setFragment(R.id.content, true, DiscussionsFragment.newInstance(1), "Discussions Fragment", subject);
                break;
            case 11:
                setFragment(R.id.content, false, QuizFragment.newInstance(1), "Quiz Fragment", subject);
                break;
            case 12:
                setFragment(R.id.content, true, GalleryFragment.newInstance(2), "Gallery Fragment", subject);
                break;
            // Highlights home and resets the forms button, the mirror image of case 33 below.
            case 14:
                setFragment(R.id.content, false, SearchFragment.newInstance(1), "Search Fragment", subject);
                //Highlight the home button
                btn_home.setBackgroundResource(R.drawable.green_gradient_round_button);
                btn_home.setImageResource(R.mipmap.ic_home);
                btn_forms.setBackground(null);
                btn_forms.setImageResource(R.drawable.ic_menu_forms);
                break;
            case 15:
                setFragment(R.id.content, true, CitizenContentListFragment.newInstance(1,selectedCategoryId,selectedSubCategoryId), "CitizenContentList Fragment", subject);
                break;
            case 16:
                setFragment(R.id.content, true, DownloadsCategoryFragment.newInstance(2), "downloadsCategory Fragment", subject);
                break;
            case 18:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, ECIPublicationFragment.newInstance(1), "Eci current issues Fragment", subject);
                break;
            case 19:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, ECIPressReleaseFragment.newInstance(1), "Eci press releases Fragment", subject);
                break;
            case 20:
                setFragment(R.id.content, true, FAQonEVMFragment.newInstance(1), "faQonEVMFragment", subject);
                break;
            case 21:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, StatusPaperOnEVMFragment.newInstance(1), "statusPaperOnEVMFragment", subject);
                break;
            case 22:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, PresentationOnEVMFragment.newInstance(1), "PresentationOnEVMFragment", subject);
                break;
            case 23:
                setFragment(R.id.content, true, TrainingFilmsFragment.newInstance(1), "trainingFilmsFragment", subject);
                break;
            case 24:
                setFragment(R.id.content, true, ECICvigilFragment.newInstance(1), "eciCvigilFragment", subject);
                break;
            case 25:
                prepareFragmentSwitch();
                setFragment(R.id.content, true, ECITenderFragment.newInstance(1,subject), "eciTenderFragment", subject);
                break;
            case 27:
                setFragment(R.id.content, true, ECIAboutHonableCommissionFragment.newInstance(1), "eciAboutHonableCommissionFragment", subject);
                break;
            case 33:
                setFragment(R.id.content, true, FormsFragment.newInstance(1,null), "newFormsFragment", subject);
                //Highlight the forms button
                btn_forms.setBackgroundResource(R.drawable.green_gradient_round_button);
                btn_forms.setImageResource(R.mipmap.ic_form_);
                btn_home.setBackground(null);
                btn_home.setImageResource(R.mipmap.ic_home_disabled);
                break;
        }

    }
    /**
     * Sets top and bottom margins equal to the toolbar height before adding the fragment. For
     * example, a 56 dp action bar at density 3 gives 168 px on both sides. showFragment never
     * resets these margins.
     */
    private void showCommonDownloadFragment(String ids_to_download,String title)
    {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        layoutParams.setMargins(0, toolbarHeight, 0, toolbarHeight);
        frameLayout.setLayoutParams(layoutParams);
        setFragment(R.id.content, true, ECICommonDownloadFileFragment.newInstance(ids_to_download,title), "eciFormsForRegistrationFragment", title);
    }
    /**
     * When no stored user details exist, it asks the API for them. Otherwise it saves "first last"
     * as the display name, using an empty last name when it is missing, so first "A" with no last
     * name is stored as "A " with a trailing space. Exceptions while formatting or saving are
     * ignored.
     */
    private void loadUserName()
    {
        UserDetails userDetails = getLoggedTUserDetails();
        if(userDetails==null)
        {
            callUserDetailsAPI();
        }
        else
        {
            try
            {
                ElectionPrefs.setUserName(context(), String.format("%1$s %2$s", userDetails.getFirstName(), TextUtils.isEmpty(userDetails.getLastName())?"":userDetails.getLastName()));
            }catch (Exception exception)
            {

            }
        }
    }
    /**
     * Assigned by initRemoteConfig, which onCreate calls before fetchRemoteConfig reads this
     * field.
     */
    FirebaseRemoteConfig remoteConfig;

    /**
     * The completion listener is registered with this activity, so the Tasks API removes it when
     * the activity stops and does not call it afterwards.
     */
    private void fetchRemoteConfig()
    {
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, (task) ->
        {
            onRemoteConfigFetched(task);
        });
    }
    private void loadMenuItems()
    {
        menuItemTitles = MenuSections.menuTitles;
    }

    /**
     * Marks the item checked and toggles the drawer. It returns false, so the view is not told
     * that the selection was handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        item.setChecked(true);
        int id = item.getItemId();
        navigationToggle(null);
        return false;
    }

    /**
     * Closes the start drawer when it is open and opens it otherwise. The view argument is
     * ignored, which is why callers pass null.
     */
    public void navigationToggle(View view)
    {

        if (drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else
        {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
    /**
     * Back is handled in this order: close the start drawer, close the end drawer, pop a fragment,
     * then exit. With an empty stack, the first press shows a snackbar and only a second press
     * within 2000 ms finishes the activity.
     */
    @Override
    public void onBackPressed() {

        if(drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            if(getSupportFragmentManager().getBackStackEntryCount() == 0){
                if (backPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                this.backPressedOnce = true;
                showSnackBar(drawerLayout,getString(R.string.please_click_back_again));
                // A new Handler on the main looper clears the flag after two seconds. A press at
                // 2.5 s therefore starts the prompt over instead of exiting.
                new Handler().postDelayed(()->resetBackPressed(), 2000);
            }else {
                super.onBackPressed();
            }
        }
    }
    /**
     * ButterKnife attaches this one handler to every listed id during bind and looks for each id
     * in the inflated layout. The switch then picks the action by the clicked view's id.
     */
    @OnClick({R.id.btn_nav_drawer,R.id.btn_home,R.id.btn_forms,R.id.btn_gallery
            ,R.id.fabEVP,R.id.fabVelfie,R.id.fabVoterMitra
            ,R.id.btnFB,R.id.btnInsta,R.id.btnX,R.id.btnYoutube
            ,R.id.btnTos,R.id.btnPrivacy,R.id.btnDisclaimer})
    public void onClickListeners(View v)
    {
        Bundle bundle;
        switch (v.getId()){
            case R.id.btn_nav_drawer:
                navigationToggle(null);
                break;
            // The four social buttons send ACTION_VIEW intents with fixed web addresses, leaving
            // the choice of app or browser to the system.
            case R.id.btnFB:
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/civicorp/"));
                startActivity(in);
                break;
            case R.id.btnInsta:
                Intent intentInsta = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/civicorpoutreach/"));
                startActivity(intentInsta);
                break;
            case R.id.btnX:
                Intent intentX = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/civicorp_spokesperson"));
                startActivity(intentX);
                break;
            case R.id.btnYoutube:
                Intent intentYoutube = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/civicorp"));
                startActivity(intentYoutube);
                break;
            // Pops one fragment when the back stack has entries, which in turn triggers
            // onBackStackChanged; with an empty stack it does nothing.
            case R.id.btn_home:
                if(getSupportFragmentManager().getBackStackEntryCount()>0)
                    super.onBackPressed();
                break;
            case R.id.btn_forms:
                goToActivity(HomeMenuActivity.class,null);
                break;
            case R.id.btn_gallery:
                bundle = new Bundle();
                bundle.putString("URL","https://www.civicorp.example/photo-gallery");
                bundle.putString("title",getString(R.string.title_gallery));
                goToActivity(WebViewActivity.class,bundle);
                break;
            // Logged-in users need camera and storage permission before e-EPIC opens; without it a
            // permission request is made instead. Guests get a login prompt instead of the login
            // screen.
            case R.id.fabEVP:
                if(PrefsHelper.getBoolean(context(),"is_ngs_user_login"))
                {
                    // Start your Epic download process
                    if (PermissionUtils.hasCameraAndStoragePermissions(context()))
                        goToActivity(EdigitalEpic.class,null);
                    else
                        PermissionUtils.requestCameraAndStoragePermissions(HomeActivity.this);
                }
                else
                {
                    AppUtils.showLoginPrompt(context());
                }
                break;
            // The footer legal buttons open their page and then toggle the drawer, which closes it
            // when they were tapped from inside the open drawer.
            case R.id.btnDisclaimer:
                bundle = new Bundle();
                bundle.putBoolean("checkbox", false);
                goToActivity(DisclaimerActivity.class,bundle);
                navigationToggle(null);
                break;
            case R.id.btnTos:
                // Unlike its neighbours, this case stores its extras in the shared savedBundle
                // field rather than a local variable.
                savedBundle = new Bundle();
                savedBundle.putString("URL","file:///android_asset/policy/term_of_service.html");
                savedBundle.putString("title",getString(R.string.text_term_of_service));
                goToActivity(WebViewActivity.class,savedBundle);
                navigationToggle(null);
                break;
            case R.id.btnPrivacy:
                bundle = new Bundle();
                bundle.putString("URL","https://voterportal.civicorp.example/apps-privacy-policy");
                bundle.putString("title","Privacy Policy");
                goToActivity(WebViewActivity.class,bundle);
                navigationToggle(null);
                break;
            // The chatbot opens only for logged-in users; guests go to the login screen.
            case R.id.fabVoterMitra:
                if(PrefsHelper.getBoolean(context(),"is_ngs_user_login"))
                {
                    goToActivity(ChatBotActivity.class,null);
                }
                else
                {
                    // Start your login process
                    goToActivity(NvspLogin.class,null);
                }
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView must run before ButterKnife.bind and every findViewById below, because
        // all of them read the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The static field points at the most recent HomeActivity, so each new instance replaces
        // it.
        instance = this;
        ButterKnife.bind(this);
        // Installs the toolbar that setToolbarTitle later shows through getSupportActionBar.
        setUpToolbar("", false);
        setupBottomNavigation();
        stateCode = ElectionPrefs.getEpicNumber(HomeActivity.this);
        appPreferences = new ElectionPrefs(context());
        // The language preference is reset to English on every creation, whatever was stored
        // before.
        appPreferences.setLanguageLocale("en");
        appPreferences.setLanguageFlag("1");

        // Create a new Locale object
        Locale locale = new Locale("en");
        // Set the default Locale
        Locale.setDefault(locale);
        // Create a new Configuration object
        Configuration config = new Configuration();
        // Set the locale of the new configuration
        config.locale = locale;
        // Update the configuration of the base context
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        // The drawer toggle reads drawerLayout and mainContainerLayout, which bind has just
        // filled.
        setupNavigationDrawer();
        loadMenuItems();
        // Eg. for default ActionBar height:
        TypedValue tv = new TypedValue();
        // resolveAttribute returns false when the theme has no action bar size, and toolbarHeight
        // then stays 0. Otherwise the stored dimension is converted to pixels for this display.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data ,getResources().getDisplayMetrics());
        }
        if(PrefsHelper.getBoolean(context(),"is_velfie_enable"))
        {
            fabVelfie.setVisibility(View.VISIBLE);
            // The showcase starts 500 ms after creation and adds its own 200 ms delay, so it
            // appears about 0.7 s in.
            new Handler().postDelayed(()->showVelfieShowcaseSafely(), 500);
        }
        else
            fabVelfie.setVisibility(View.GONE);

        userPreferences = new NetworkHelper(context());
        // An empty VmPolicy builder enables no detections, and setVmPolicy replaces the whole
        // process-wide VM policy with it.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        LayoutInflater inflater = getLayoutInflater();
        // Header index 0 must exist in the NavigationView layout; the greeting, settings button
        // and two label views are read from it.
        View headerView = navigationView.getHeaderView(0);

        // Inflated with no parent and later added as the list footer, so its layout params come
        // from the list.
        View footerView = inflater.inflate(R.layout.drawer_footer_layout, null, false);

        tvUserName = headerView.findViewById(R.id.tv_user_name);
        btnSettings = headerView.findViewById(R.id.btnSettings);
        tvDelhiElection = headerView.findViewById(R.id.delhiElection);
        tvDigitalVault = headerView.findViewById(R.id.digitalVault);

        // Remote config has to be initialised before the fetch, because fetchRemoteConfig uses the
        // remoteConfig field set here.
        initRemoteConfig();
        fetchRemoteConfig();
        // The greeting falls back to "Guest User" both when logged out and when no name has been
        // stored.
        if(PrefsHelper.getBoolean(context(),"is_ngs_user_login"))
        {
            String userName = ElectionPrefs.getUserName(context());
            if(!TextUtils.isEmpty(userName))
                tvUserName.setText("Hello, " + userName);
            else
                tvUserName.setText("Hello, Guest User");
        }
        else
            tvUserName.setText("Hello, Guest User");

        TextView tvAppVersion = footerView.findViewById(R.id.tvAppVersion);
        tvAppVersion.setText("v10.7.0");

        // The footer is added before setupExpandableList calls setAdapter. Older ListView versions
        // accept footers only before an adapter is set.
        mExpandableListView.addFooterView(footerView);
        if(PrefsHelper.getBoolean(context(),"is_ngs_user_login"))
           btnLoginLogout.setText("LOGOUT");
        else
            btnLoginLogout.setText("LOGIN");

        /*exit the application if the device is blocked*/
        new Thread(this::finishIfBlocked).start();

        /*exit the application on unsupported devices*/
        new Thread(this::finishIfUnsupported).start();

        // Uri.parse gets a concatenated String and returns a Uri, so the name replaces the
        // greeting whenever a signed-up user record exists.
        LoginSignUpResponse currentUser = getLoggedUserDetails();
        if(currentUser!=null && Uri.parse(currentUser.getPhotoUrl()+"")!=null)
        {
            tvUserName.setText(currentUser.getName()+"");
        }

        btnLoginLogout.setOnClickListener((v)-> onLoginLogoutClicked(v));
        btnSettings.setOnClickListener((v)-> onProfileClicked(v));

        // Create a data source
        childItemsByGroup = MenuSections.buildSections(HomeActivity.this);
        groupTitles = MenuSections.loadMenuTitles(context());

        setupExpandableList();
        // Only a fresh start adds the home fragment. After recreation, the fragment manager
        // restores the fragments that were showing.
        if (savedInstanceState == null) {
            showHomeFragment();
        }

        // After the exit transition, any SimpleDraweeView used as a shared element is set visible
        // again, so the source thumbnail stays on screen when the user returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Keep shared image views visible after the exit transition
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames,
                                               List<View> sharedElements, List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    for (View view : sharedElements) {
                        if (view instanceof SimpleDraweeView) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        //update the title when the back stack changes
        getSupportFragmentManager().addOnBackStackChangedListener(() -> onBackStackChanged());

        // Context.getColor needs API 23; any exception from these window calls is ignored, and the
        // default status bar stays.
        try
        {
            Window window=this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getColor(R.color.gradient_top));
        }catch (Exception e){}

        // Runs only for logged-in users; loadUserName fetches details from the server when none
        // are stored locally.
        if(PrefsHelper.getBoolean(context(),"is_ngs_user_login"))
            loadUserName();
        RootDetector.runAllChecks();
    }
    /**
     * Both stay empty strings until onLocationChanged delivers a first fix.
     */
    private String longitude="",latitude="";

    @Override
    public void onLocationChanged(Location location)
    {
        // Stored as decimal strings from the fix's degrees, and overwritten by each update.
        longitude=String.valueOf(location.getLongitude());
        latitude=String.valueOf(location.getLatitude());
    }

    /**
     * Refreshes menuItemTitles each time the activity returns to the foreground.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        loadMenuItems();
    }

    /**
     * Picks a screen from the runtime type of the tapped item, and ignores a null item. Detail
     * types go to their activity under EXTRA_DETAIL, with a shared-element transition name only
     * when an image view was passed. Gallery and download-category items instead set the toolbar
     * title and route inside the app.
     */
    @Override
    public void onItemClick(Object objectData, SimpleDraweeView imageView)
    {

        if(objectData!=null)
        {
            if(objectData instanceof ForumDetailResponse)
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable(ForumDetailActivity.EXTRA_DETAIL,(ForumDetailResponse) objectData);
                if (imageView != null)
                    bundle.putString(imageTransitionParamName, thumbnailTransitionName);
                goToActivityWithImageTransition(ForumDetailActivity.class,bundle,imageView);
            }
            else if(objectData instanceof TopicsDetailResponse)
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable(ForumDetailActivity.EXTRA_DETAIL,(TopicsDetailResponse) objectData);
                if (imageView != null)
                    bundle.putString(imageTransitionParamName, thumbnailTransitionName);
                goToActivityWithImageTransition(TopicDetailsActivityCitizen.class,bundle,imageView);
            }
            else if(objectData instanceof NewsDetailResponse)
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable(ForumDetailActivity.EXTRA_DETAIL,(NewsDetailResponse) objectData);
                if (imageView != null)
                    bundle.putString(imageTransitionParamName, thumbnailTransitionName);
                goToActivityWithImageTransition(NewsDetailActivity.class,bundle,imageView);
            }
            else if(objectData instanceof ArticlesDetailResponse)
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable(ForumDetailActivity.EXTRA_DETAIL,(ArticlesDetailResponse) objectData);
                if (imageView != null)
                    bundle.putString(imageTransitionParamName, thumbnailTransitionName);
                goToActivityWithImageTransition(NewInitiativeDetails.class,bundle,imageView);
            }
            else if(objectData instanceof GalleryCategoryDetailResponse)
            {
                GalleryCategoryDetailResponse galleryCategoryDetailResponse = ((GalleryCategoryDetailResponse) objectData);
                setToolbarTitle(galleryCategoryDetailResponse.getName()+"");
                // Categories without albums open the image list directly; categories with albums
                // open the sub-category list first.
                if(!galleryCategoryDetailResponse.isHasAlbum())
                {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ForumDetailActivity.EXTRA_DETAIL,galleryCategoryDetailResponse);
                    goToActivity(GalleryImagesListActivity.class,bundle);
                }
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ForumDetailActivity.EXTRA_DETAIL,galleryCategoryDetailResponse);
                    goToActivity(GallerySubCatListActivity.class,bundle);
                }
            }
            else if(objectData instanceof DownloadsCategoryResponseModel)
            {
                // Download categories stay in this activity as fragment code 17, titled with the
                // category name.
                DownloadsCategoryResponseModel filesResponse = ((DownloadsCategoryResponseModel) objectData);
                setToolbarTitle(filesResponse.getName()+"");
                Bundle bundle = new Bundle();
                bundle.putSerializable(ForumDetailActivity.EXTRA_DETAIL,filesResponse);
                showDownloadFilesFragment(17,bundle,filesResponse.getName());
            }
            else if(objectData instanceof DownloadFilesResponse.Result)
            {
                Bundle bundle = new Bundle();
                // File results use DownloadFileDetailActivity's own EXTRA_FILE key instead of the
                // shared EXTRA_DETAIL key.
                bundle.putSerializable(DownloadFileDetailActivity.EXTRA_FILE,(DownloadFilesResponse.Result) objectData);
                if (imageView != null)
                    bundle.putString(imageTransitionParamName, thumbnailTransitionName);
                goToActivityWithImageTransition(DownloadFileDetailActivity.class,bundle,imageView);
            }
        }
    }


    /**
     * Sets a 3600 s minimum fetch interval, so a fetch within an hour of the last successful one
     * reuses cached values instead of calling the server. It also starts the Srvc instance created
     * here.
     */
    public void initRemoteConfig()
    {
        remoteConfig= FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
        Srvc srvc = new Srvc();
        srvc.start();
    }

    /**
     * TextSwitcher calls this factory for each of its two child views, so both share centred,
     * bold, white, 18 sp text.
     */
    private View createTextSwitcherView()
    {
        TextView textView=new TextView(context());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    /**
     * Reads the values whatever the task's outcome. When a key has never been fetched, getBoolean
     * returns false, which keeps e-EPIC disabled in preferences and hides the chatbot button.
     */
    private void onRemoteConfigFetched(Task<Boolean> task)
    {
        task.isSuccessful();

        boolean isEPICDownloadAllowed = remoteConfig.getBoolean("is_eepic_allowed");
        PrefsHelper.putBoolean(context(),"is_eepic_allowed",isEPICDownloadAllowed);

        boolean isChatbotAllowed = remoteConfig.getBoolean("is_chat_allowed");
        try
        {
            // Any exception while changing the button's visibility is swallowed, so a failure here
            // never crashes the callback.
            fabVoterMitra.setVisibility(isChatbotAllowed?View.VISIBLE:View.GONE);
        }catch (Exception e)
        {
        }
    }
    /*bottom nav item selected listener*/
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = item -> onBottomNavItemSelected(item);
    /**
     * Home and Forums set the title and show fragment codes 3 and 1, while Blog only changes the
     * title. Returning true marks the tapped item selected; unknown ids return false and keep the
     * previous selection.
     */
    private boolean onBottomNavItemSelected(@NonNull MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
            case R.id.navigation_home:
                setToolbarTitle(getString(R.string.title_topic)+"");
                showFragment(3,getString(R.string.title_topic));
                return true;
            case R.id.navigation_forums:
                setToolbarTitle(getString(R.string.title_forums)+"");
                showFragment(1,getString(R.string.title_forums));
                return true;
            case R.id.navigation_blog:
                setToolbarTitle(getString(R.string.title_blog)+"");
                return true;
        }
        return false;
    }
    Boolean isFlagged = false;
    private void prepareFragmentSwitch()
    {
    }
    /*activity result for getting back the selected media uri*/
    ActivityResultLauncher<Intent> activityResultLauncher =registerForActivityResult(new ActivityResultContracts.StartActivityForResult() , result -> onImagePicked(result));
    /**
     * On RESULT_OK it keeps the returned content URI in imageUri and builds File objects from its
     * path and from the path resolved by AppUtils. Other result codes leave imageUri unchanged.
     */
    private void onImagePicked(ActivityResult result)
    {
        if (result.getResultCode() == Activity.RESULT_OK)
        {
            imageUri = result.getData().getData();
            File attachFile = new File(imageUri.getPath());
            File path = new File(AppUtils.getRealPathFromUri(imageUri,context()));
        }
    }
    @Override
    public void onProviderDisabled(String provider)
    {
        // Not implemented
    }
    @Override
    public void onProviderEnabled(String provider)
    {
        // Not implemented
    }
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {
        // Not implemented
    }
}
