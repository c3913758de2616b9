/*
 * Runs the five-page intro slideshow shown before onboarding, and starts the auth-session
 * presenter on every resume. The activity owns a custom ViewPager fed by SectionsPagerAdapter,
 * which builds one PlaceholderFragment per page. Each fragment stacks up to five image layers and
 * a title, and slides and fades them in transformPage from a page position. Page changes update a
 * row of dot indicators, and on the last page they swap the next and skip buttons for a finish
 * button. Finishing or skipping records that the intro was seen and starts OnBoardingActivity,
 * which onCreate also starts once that preference is set.
 */
package com.zentetix.qure.login.intro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.helper.CustomViewPager;
import com.zentetix.qure.helper.OnSwipeListener;
import com.zentetix.qure.helper.PageTransformerDelegate;
import com.zentetix.qure.helper.ParallaxPageTransformer;
import com.zentetix.qure.login.OnBoardingActivity;
import com.zentetix.qure.util.QueryPreferences;

import javax.annotation.Nullable;

/**
 * Acts as the IntroContract view: the presenter calls getDeviceId_2, showErrorMessage and close on
 * it. It also listens to its own pager so it can handle page selection.
 */
public class IntroPagerActivity extends AppCompatActivity implements
        ViewPager.OnPageChangeListener, IntroContract.View {

    /**
     * Assigned in onCreate with findViewById rather than by ButterKnife, so it can be used only
     * after setContentView.
     */
    private CustomViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Row that attachDotsToViewPager fills with one dot ImageView per page.
     */
    @BindView(R.id.dots) LinearLayout pager_indicator;

    @BindView(R.id.intro_btn_next) ImageButton nextButton;
    @BindView(R.id.intro_btn_skip) Button loginButton;
    @BindView(R.id.intro_btn_finish) Button finishButton;
    @BindView(R.id.rootLayout) ConstraintLayout root;
    @BindView(R.id.divider) View divider;

    /**
     * Page count returned by the adapter. The last index, N_PAGES - 1 = 4, is where the finish
     * button appears and where the layer 2 rule in transformPage changes.
     */
    private static final int N_PAGES = 5;

    /**
     * Created in onCreate and driven from onResume.
     */
    private IntroContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* If the intro has already been shown, send to the registration/login activity */
        if(QueryPreferences.IntroAlreadyShowed(this)){
            startActivity(OnBoardingActivity.newIntent(this));
            finish();
        }

        // The theme has to be applied before setContentView so the inflated layout picks up the
        // intro style.
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_intro_pager);
        // Binds the annotated fields and click handlers. It needs the content view in place, and
        // every later line that touches pager_indicator, divider or the buttons relies on it.
        ButterKnife.bind(this);
        // The presenter gets this activity as its view, plus a repository built on the same
        // context.
        this.presenter = new IntroPresenter(this, new IntroRepository(this));
        Toolbar toolbar = findViewById(R.id.intro_toolbar);
        setSupportActionBar(toolbar);

        // Create the adapter that will return a fragment for each of the five intro pages.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The full-screen flag hides the status bar while the intro runs.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Keeps one page on each side of the current one alive, so neighbouring fragments already
        // have views when a swipe starts transforming them.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPageTransformer(true, new ParallaxPageTransformer());

        // Must come after the adapter is created, because the dot count comes from its getCount().
        // It must also follow binding, because the dots are added to pager_indicator.
        attachDotsToViewPager();
        // onPageSelected indexes into dots, so the listener is added only after they exist.
        mViewPager.addOnPageChangeListener(this);
        divider.setVisibility(View.INVISIBLE);
        mViewPager.setScrollDurationFactor(5d);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen creates or refreshes the auth
        // session again.
        this.presenter.startPresenting();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.intro_btn_finish)void onFinishClicked(){
        // Marking the intro as shown makes onCreate go straight to onboarding next time. finish()
        // removes this screen, so Back does not return to it.
        QueryPreferences.setPrefIntroShow(this, true);
        startActivity(OnBoardingActivity.newIntent(this));
        finish();
    }

    @OnClick(R.id.intro_btn_skip)void onLoginClicked(){
        // Same exit as onFinishClicked, but it logs the login-page analytics event first.
        QureApp.getAnalyticService().trackAppLogInPage();
        QueryPreferences.setPrefIntroShow(this, true);
        startActivity(OnBoardingActivity.newIntent(this));
        finish();
    }

    @OnClick(R.id.intro_btn_next)void onNextClicked(){
        // arrowScroll acts like a right arrow key: when no focusable view lies to the right within
        // the page, ViewPager turns to the next page.
        mViewPager.arrowScroll(View.FOCUS_RIGHT);
    }
    /**
     * attach dots to pager
     */
    private void attachDotsToViewPager() {
        // Builds one unselected dot per adapter page, with 8 px of padding on each side. Dot 0 is
        // then marked selected because the pager starts on the first page; with five pages this
        // fills dots[0] to dots[4].
        dotsCount = mSectionsPagerAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselected_item_dot));

            dots[i].setPadding(8, 0, 8, 0);
            pager_indicator.addView(dots[i]);
        }

        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selected_item_dot_white));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_intro_pager, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Filled by attachDotsToViewPager in onCreate and read by onPageSelected. dotsCount equals the
     * adapter count of 5.
     */
    private ImageView[] dots;
    private int dotsCount;

    @Override
    public void onPageSelected(int position) {
        // Resets every dot to unselected before highlighting the new one, so exactly one dot is
        // marked.
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselected_item_dot));
        }

        dots[position].setImageDrawable(getResources().getDrawable((R.drawable.selected_item_dot_white)));

        // On the last slide hide next and login and show finish
        nextButton.setVisibility(position == N_PAGES - 1 ? View.GONE : View.VISIBLE);
        // At position 4 only the finish button is visible. At positions 0 to 3, next and skip are
        // visible and finish is GONE, so going back from the last page restores them.
        finishButton.setVisibility(position == N_PAGES - 1 ? View.VISIBLE : View.GONE);
        loginButton.setVisibility(position == N_PAGES - 1 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String getDeviceId_2() {
        // Returns the platform ANDROID_ID string, which the presenter sends with both the session
        // create and refresh requests.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void close() {
        // The token is read before the default preferences are cleared, so the same value can be
        // written back afterwards. This leaves the user marked as logged out but with the token
        // kept.
        String token = QueryPreferences.getToken(this);
        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
        QueryPreferences.setPrefLoggedIn(this, false);
        QueryPreferences.setToken(this, token);

        if (!(this instanceof IntroPagerActivity)) {
            getSharedPreferences("auth_session_token", Context.MODE_PRIVATE).edit().clear().apply();
            startActivity(new Intent(this, IntroPagerActivity.class));
            finish();
        }
    }

    @Override
    public void showErrorMessage() {
        // Shows a short toast with the generic API error text. The presenter calls this when a
        // session request fails or returns no response.
        Toast.makeText(this, getResources().getString(R.string.error_api_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment implements PageTransformerDelegate{
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        /**
         * Keys for up to five layer images, mapped in order to layer1 through layer5. A key is
         * present only when its image id was non-null.
         */
        private static final String ARG_SECTION_IMAGE = "section_image_1";
        private static final String ARG_SECTION_IMAGE_2 = "section_image_2";
        private static final String ARG_SECTION_IMAGE_3 = "section_image_3";
        private static final String ARG_SECTION_IMAGE_4 = "section_image_4";
        private static final String ARG_SECTION_IMAGE_5 = "section_image_5";
        private static final String ARG_SECTION_TITLE = "section_title";
        private static final String ARG_SECTION_ACCENT_COLOR = "section_accent_color";

        /**
         * Parallax multipliers for transformPage. Back-background layers move 1.5 times the page
         * offset and the front background moves 1 times. TOP_FACTOR 0.25 is both layer 5's fade
         * rate and page 2's layer 3 drift.
         */
        private static final float MIDDLE_FACTOR = 1.5f;
        private static final float BACK_BACKGROUND_FACTOR = MIDDLE_FACTOR;
        private static final float FRONT_BACKGROUND_FACTOR = 1f;
        private static final float TOP_FACTOR = 0.25f;

        /**
         * Layers found in the layout. Any layer with no image argument is set GONE in
         * onCreateView.
         */
        private ImageView layer1;
        private ImageView layer2;
        private ImageView layer3;
        private ImageView layer4;
        private ImageView layer5;
        private TextView titleTv;

        /**
         * Section number from the arguments. transformPage uses it for the special cases of page 2
         * and the last page.
         */
        private int page;
        /**
         * Changed only through setAccentColor; otherwise it stays white.
         */
        private int accentColor = Color.WHITE;
        private String title;
        private OnSwipeListener listener;
        private GestureDetector gestureDetector;
        private int swipeParam = 1; // 1 for Left, -1 for right

        public PlaceholderFragment() {
        }

        /**
         * Each newInstance overload stores the section number and the title string id, plus one
         * image id for each non-null argument. onCreateView hides any layer whose key is absent,
         * and the overloads differ only in accepting one to five layer ids.
         */
        public static PlaceholderFragment newInstance(int sectionNumber, int title, Integer imageId) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            args.putInt(ARG_SECTION_TITLE, title);
            if (imageId != null) {
                args.putInt(ARG_SECTION_IMAGE, imageId);
            }
            fragment.setArguments(args);
            return fragment;
        }

        public static PlaceholderFragment newInstance(int sectionNumber, int title, @Nullable Integer imageId, @Nullable Integer imageId2) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            args.putInt(ARG_SECTION_TITLE, title);
            if (imageId != null) {
                args.putInt(ARG_SECTION_IMAGE, imageId);
            }
            if (imageId2 != null) {
                args.putInt(ARG_SECTION_IMAGE_2, imageId2);
            }
            fragment.setArguments(args);
            return fragment;
        }

        public static PlaceholderFragment newInstance(int sectionNumber, int title, @Nullable Integer imageId, @Nullable Integer imageId2,
                                                      @Nullable Integer imageId3) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            args.putInt(ARG_SECTION_TITLE, title);
            if (imageId != null) {
                args.putInt(ARG_SECTION_IMAGE, imageId);
            }
            if (imageId2 != null) {
                args.putInt(ARG_SECTION_IMAGE_2, imageId2);
            }
            if (imageId3 != null) {
                args.putInt(ARG_SECTION_IMAGE_3, imageId3);
            }
            fragment.setArguments(args);
            return fragment;
        }

        public static PlaceholderFragment newInstance(int sectionNumber, int title, @Nullable Integer imageId, @Nullable Integer imageId2,
                                                      @Nullable Integer imageId3, @Nullable Integer imageId4) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            args.putInt(ARG_SECTION_TITLE, title);
            if (imageId != null) {
                args.putInt(ARG_SECTION_IMAGE, imageId);
            }
            if (imageId2 != null) {
                args.putInt(ARG_SECTION_IMAGE_2, imageId2);
            }
            if (imageId3 != null) {
                args.putInt(ARG_SECTION_IMAGE_3, imageId3);
            }
            if (imageId4 != null) {
                args.putInt(ARG_SECTION_IMAGE_4, imageId4);
            }
            fragment.setArguments(args);
            return fragment;
        }

        public static PlaceholderFragment newInstance(int sectionNumber, int title, @Nullable Integer imageId, @Nullable Integer imageId2,
                                                      @Nullable Integer imageId3, @Nullable Integer imageId4, @Nullable Integer imageId5) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            args.putInt(ARG_SECTION_TITLE, title);
            if (imageId != null) {
                args.putInt(ARG_SECTION_IMAGE, imageId);
            }
            if (imageId2 != null) {
                args.putInt(ARG_SECTION_IMAGE_2, imageId2);
            }
            if (imageId3 != null) {
                args.putInt(ARG_SECTION_IMAGE_3, imageId3);
            }
            if (imageId4 != null) {
                args.putInt(ARG_SECTION_IMAGE_4, imageId4);
            }
            if (imageId5 != null) {
                args.putInt(ARG_SECTION_IMAGE_5, imageId5);
            }
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Stores the value in a field rather than in the arguments. It returns the fragment so the
         * call can be chained after newInstance, as the adapter does.
         */
        public PlaceholderFragment setAccentColor(Integer accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_intro_pager, container, false);
            // Stores the fragment as the root view's tag, so code holding only the page view can
            // reach this fragment.
            rootView.setTag(this);

            // Records the last swipe direction in swipeParam, which flips the title shift and some
            // layer shifts in transformPage. Any direction other than left or right counts as
            // left.
            listener = new OnSwipeListener() {
                @Override
                public boolean onSwipe(Direction direction) {
                    if (direction == Direction.left) {
                        swipeParam = 1;
                    } else if (direction == Direction.right) {
                        swipeParam = -1;
                    } else{
                        swipeParam = 1;
                    }
                    return super.onSwipe(direction);
                }
            };

            gestureDetector = new GestureDetector(getContext(), listener);
            // Touches on the parent container go to this fragment's detector. A View keeps a
            // single touch listener, so the page whose view is created last is the one that
            // receives them.
            container.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));

            page = getArguments().getInt(ARG_SECTION_NUMBER);
            titleTv = rootView.findViewById(R.id.title);
            // The title argument is a string resource id, passed straight to setText(int).
            titleTv.setText(getArguments().getInt(ARG_SECTION_TITLE));

            layer5 = rootView.findViewById(R.id.layer5);
            layer4 = rootView.findViewById(R.id.layer4);
            layer3 = rootView.findViewById(R.id.layer3);
            layer2 = rootView.findViewById(R.id.layer2);
            layer1 = rootView.findViewById(R.id.layer1);
            // Each layer gets its resource loaded by Glide if its key exists, and is set GONE
            // otherwise. An OutOfMemoryError during any load is printed and skips the remaining
            // layers, which keep their layout defaults.
            try {
                if (getArguments().containsKey(ARG_SECTION_IMAGE)) {
                    Glide.with(this).load(getArguments().getInt(ARG_SECTION_IMAGE)).into(layer1);
                } else {
                    layer1.setVisibility(View.GONE);
                }

                if (getArguments().containsKey(ARG_SECTION_IMAGE_2)) {
                    Glide.with(this).load(getArguments().getInt(ARG_SECTION_IMAGE_2)).into(layer2);
                } else {
                    layer2.setVisibility(View.GONE);
                }

                if (getArguments().containsKey(ARG_SECTION_IMAGE_3)) {
                    Glide.with(this).load(getArguments().getInt(ARG_SECTION_IMAGE_3)).into(layer3);
                } else {
                    layer3.setVisibility(View.GONE);
                }
                if (getArguments().containsKey(ARG_SECTION_IMAGE_4)) {
                    Glide.with(this).load(getArguments().getInt(ARG_SECTION_IMAGE_4)).into(layer4);
                } else {
                    layer4.setVisibility(View.GONE);
                }

                if (getArguments().containsKey(ARG_SECTION_IMAGE_5)) {
                    Glide.with(this).load(getArguments().getInt(ARG_SECTION_IMAGE_5)).into(layer5);
                } else {
                    layer5.setVisibility(View.GONE);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            return rootView;
        }

        @Override
        public void transformPage(float position) {
            // The position is scaled by the view width into pixels. With width 1000 and position
            // -0.25, positionOffset is -250 and positionOffsetSimple is 0.25.
            int pageWidth = getView().getWidth();
            float positionOffset = position * pageWidth;
            float positionOffsetSimple = Math.abs(position);

            // At or beyond ±1, and at exactly 0, nothing is set, so the views keep whatever the
            // last in-range call left on them.
            if (position <= -1.0f || position >= 1.0f) {

            } else if (position == 0.0f) {

            } else {
                // The title fades twice as fast as the page moves and shifts half the offset. At
                // position -0.25, width 1000 and swipeParam 1, alpha is 0.5 and translationX is
                // 125.
                titleTv.setAlpha(1.0f - 2 * positionOffsetSimple);
                titleTv.setTranslationX(-swipeParam * positionOffset / 2);

                if (position < 0) {
                    /** LEFT */
                    //Layer 5
                    if(layer5!=null){
                        // On the left side each layer moves with the offset times its factor; for
                        // layer 5 that is -250 * 1.5 = -375. Layer 5 fades at TOP_FACTOR, to 1 -
                        // 0.25 * 0.25 = 0.9375.
                        layer5.setTranslationX(positionOffset * BACK_BACKGROUND_FACTOR);
                        layer5.setAlpha(1.0f - TOP_FACTOR * positionOffsetSimple);
                    }

                    //Layer 4
                    if(layer4!=null){
                        layer4.setTranslationX(positionOffset * FRONT_BACKGROUND_FACTOR);
                        // Layers 4 and 1 fade at 1.5 per page width and reach zero alpha two
                        // thirds of the way across. Layers 2 and 3 reach zero only at a full page.
                        layer4.setAlpha(1.0f - 1.5f * positionOffsetSimple);
                    }

                    //Layer 3
                    if(layer3!=null){
                        layer3.setTranslationX(positionOffset * BACK_BACKGROUND_FACTOR);
                        layer3.setAlpha(1.0f - 1f * positionOffsetSimple);
                    }

                    //Layer 2
                    if(layer2!=null){
                        layer2.setTranslationX(positionOffset * BACK_BACKGROUND_FACTOR);
                        layer2.setAlpha(1.0f - 1f * positionOffsetSimple);
                    }

                    //Layer 1
                    if(layer1!=null){
                        layer1.setTranslationX(positionOffset * BACK_BACKGROUND_FACTOR);
                        layer1.setAlpha(1.0f - 1.5f * positionOffsetSimple);
                    }

                } else {
                    /** RIGHT */
                    //Layer 5
                    if(layer5!=null){
                        // On the right side, layer 5's direction depends on swipeParam. With
                        // position 0.25 and width 1000 it moves +375 for swipeParam -1 and -375
                        // for swipeParam 1.
                        layer5.setTranslationX(-swipeParam * positionOffset * BACK_BACKGROUND_FACTOR);
                        layer5.setAlpha(1.0f - TOP_FACTOR * positionOffsetSimple);
                    }

                    //Layer 4
                    if(layer4!=null){
                        layer4.setTranslationX(positionOffset * FRONT_BACKGROUND_FACTOR);
                        layer4.setAlpha(1.0f - 1.5f * positionOffsetSimple);
                    }

                    //Layer 3
                    if(layer3!=null) {
                        // On page 2, layer 3 drifts only a quarter of the offset, signed by
                        // swipeParam. Position 0.4, width 1000 and swipeParam 1 give 100.
                        if(page == 2) {
                            layer3.setTranslationX(swipeParam * positionOffset * TOP_FACTOR);
                        }else{
                            layer3.setTranslationX(positionOffset * BACK_BACKGROUND_FACTOR);
                        }
                        layer3.setAlpha(1.0f - 1f * positionOffsetSimple);
                    }

                    //Layer 2
                    if(layer2!=null) {
                        // layer1 is GONE when the adapter passed no first image, which happens on
                        // pages 2 and 4; excluding the last page leaves only page 2. There layer 2
                        // follows the offset, while other pages move it the opposite way: position
                        // 0.2 and width 1000 give +300 on page 2 and -300 elsewhere.
                        if(layer1.getVisibility() == View.GONE && page != (N_PAGES-1)) {
                            layer2.setTranslationX(positionOffset * BACK_BACKGROUND_FACTOR);
                        }else {
                            layer2.setTranslationX(-positionOffset * BACK_BACKGROUND_FACTOR);
                        }
                        layer2.setAlpha(1.0f - 1f * positionOffsetSimple);
                    }

                    //Layer 1
                    if(layer1!=null) {
                        // On this side layer 1 only fades; its translation is left as an earlier
                        // call set it.
                        layer1.setAlpha(1.0f - 1.5f * positionOffsetSimple);
                    }

                }

            }
        }
    }

    /**
     * Returns a PlaceholderFragment for each intro page.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a position that has no fragment held yet,
            // from 0 to getCount() - 1. The null first image on pages 2 and 4 hides layer 1 on
            // those pages.
            switch (position) {
                case 0:
                    return PlaceholderFragment.newInstance(position, R.string.first_slide_intro, R.drawable.q_logo);
                case 1:
                    return PlaceholderFragment.newInstance(position, R.string.second_slide_intro,
                            R.drawable.android_phone, R.drawable.physio, R.drawable.doctor, R.drawable.front_row, R.drawable.backrow).setAccentColor(
                            R.color.firstColorElement);
                case 2:
                    return PlaceholderFragment.newInstance(position, R.string.third_slide_intro,
                            null, R.drawable.fenceandstairs, R.drawable.drdoor, R.drawable.doorwindow);
                case 3:
                    return PlaceholderFragment.newInstance(position, R.string.fourth_slide_intro,
                            R.drawable.mom, R.drawable.island, R.drawable.family, R.drawable.kitchen).setAccentColor(
                            R.color.fourthColorElement);
                case 4:
                    return PlaceholderFragment.newInstance(position, R.string.fifth_slide_intro,
                            null, R.drawable.black_cab, R.drawable.bus, R.drawable.front_row, R.drawable.backrow).setAccentColor(
                            R.color.fifthColorElement);
            }
            // Reached only for a position outside 0 to 4, which a pager with getCount() of 5 does
            // not request.
            return PlaceholderFragment.newInstance(position, R.string.first_slide_intro,
                    R.drawable.q_official).setAccentColor(R.color.firstColorElement);
        }



        @Override
        public int getCount() {
            return N_PAGES;
        }

    }

}
