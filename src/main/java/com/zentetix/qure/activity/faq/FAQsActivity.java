/*
 * Draws the stored FAQs at once, then asks the server for a fresh list through an RxJava Single
 * that runs on the io scheduler and is observed on the main thread, where the Realm instance
 * opened in onCreate lives. A successful reply replaces every stored FAQItem in one transaction
 * and the list is drawn again; an error only redraws what is stored. The Realm instance and the
 * subscription last as long as the activity and are released in onDestroy.
 */
package com.zentetix.qure.activity.faq;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.helper.JsonHelper;
import com.zentetix.qure.util.ServiceGenerator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * FAQ screen. The questions come from the back end's /faqs endpoint, are kept in Realm, and are
 * shown under their group headings; tapping a question shows or hides its answer. Offline or on
 * an error, the FAQs stored last time are shown.
 */
public class FAQsActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private LinearLayout faqsContainer;
    private TextView emptyTextView;

    /**
     * Opened in onCreate on the main thread and closed in onDestroy; the observer writes through
     * it, so it must still be open when a reply arrives.
     */
    private Realm realm;
    private QureApi qureApi;
    /**
     * Set in onSubscribe; it stays null if onDestroy runs before the request is subscribed.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        faqsContainer = findViewById(R.id.faqs_container);
        emptyTextView = findViewById(R.id.faqs_empty);

        toolbarTitle.setText(R.string.faqs);
        setSupportActionBar(toolbar);
        // The toolbar's own title view shows the text, so the action bar's title is turned off.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);

        // Drawing before the request shows the stored list, or the empty text, straight away, even
        // offline.
        showFaqs();
        getFaqs();
    }

    private void getFaqs() {
        // Observing on the main thread makes onSuccess and onError run on the thread that opened
        // realm, since a Realm instance may only be used on its own thread.
        qureApi.getFaqs("GetFAQs", JsonHelper.getFAQSJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FAQResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(FAQResponse response) {
                        // A null reply, a status other than "success" or a missing faqs key keeps
                        // the stored list unchanged.
                        if (response != null && TextUtils.equals(response.getStatus(), "success")
                                && response.getFaqs() != null) {
                            // The stored list is replaced as a whole.
                            realm.beginTransaction();
                            // FAQItem has no primary key, so copyToRealm only adds rows; without
                            // this delete each refresh would append another copy of every
                            // question.
                            realm.delete(FAQItem.class);
                            realm.copyToRealm(response.getFaqs());
                            realm.commitTransaction();
                        }
                        // Redrawn in every case, including a reply that was not stored.
                        showFaqs();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showFaqs();
                    }
                });
    }

    /**
     * Rebuilds the list from Realm, sorted by group so each heading is added once.
     */
    private void showFaqs() {
        // showFaqs runs twice on each start, so the old views are removed first to keep the list
        // from appearing twice.
        faqsContainer.removeAllViews();
        RealmResults<FAQItem> faqItems = realm.where(FAQItem.class).sort("group", Sort.ASCENDING).findAll();
        emptyTextView.setVisibility(faqItems.isEmpty() ? View.VISIBLE : View.GONE);

        String currentGroup = null;
        for (FAQItem faqItem : faqItems) {
            // Example: sorted groups "Billing", "Billing", "Visits" add the Billing heading before
            // the first item and the Visits heading before the third. Items with a null group that
            // come before any named group get no heading, because currentGroup starts as null and
            // TextUtils.equals(null, null) is true.
            if (!TextUtils.equals(currentGroup, faqItem.getGroup())) {
                currentGroup = faqItem.getGroup();
                TextView groupTextView = addText(currentGroup, 18);
                groupTextView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            TextView questionTextView = addText(faqItem.getQuestion(), 16);
            questionTextView.setTypeface(Typeface.DEFAULT_BOLD);
            TextView answerTextView = addText(faqItem.getAnswer(), 14);
            answerTextView.setVisibility(View.GONE);
            // Each listener captures its own answer view, so a tap toggles only that answer; every
            // answer starts hidden.
            questionTextView.setOnClickListener(v -> answerTextView.setVisibility(
                    answerTextView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        }
    }

    private TextView addText(String text, int sizeSp) {
        TextView textView = new TextView(this);
        textView.setText(text);
        // The int value goes to setTextSize(float), which reads it in sp, so the sizes 18, 16 and
        // 14 scale with the user's font setting.
        textView.setTextSize(sizeSp);
        // Converts 8 dp to pixels: a density of 2.0 gives 16 px, and 1.5 gives 12; the cast drops
        // any fraction.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        faqsContainer.addView(textView);
        return textView;
    }

    @Override
    protected void onDestroy() {
        // Disposing before realm.close stops a late onSuccess from writing to a closed Realm.
        if (disposable != null) {
            disposable.dispose();
        }
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its registered interceptors act on every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
