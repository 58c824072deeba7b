/*
 * Resolves every view of the app-search screen once, from the inflated root, into final fields,
 * and stops with an exception if any id is missing. bind is the only entry: it calls the private
 * constructor, which walks the root with find. The nested MainSearch repeats those lookups inside
 * the included scan card, so the card's ids are searched only under the card's own view. The
 * permission, remote and unknown result groups each get a list, a count label, an empty-state
 * view, a toggle row and an icon.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.ui.common.AdBannerView;
import com.solvovio.police.phishingeyes.ui.common.ProgressIndicator;

/**
 * View binding of frag_app_search, with mainSearch for its included scan card (main_search).
 */
public final class SearchFragmentBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView appSearchPermissionResultList;
    public final TextView appSearchPermissionResultCount;
    public final View appSearchPermissionResultNone;
    public final View appSearchPermissionResultUpdownLayout;
    public final ImageView appSearchPermissionResultIcon;
    public final RecyclerView appSearchRemoteResultList;
    public final TextView appSearchRemoteResultCount;
    public final View appSearchRemoteResultNone;
    public final View appSearchRemoteResultUpdownLayout;
    public final ImageView appSearchRemoteResultIcon;
    public final RecyclerView appSearchUnknownResultList;
    public final TextView appSearchUnknownResultCount;
    public final View appSearchUnknownResultNone;
    public final View appSearchUnknownResultUpdownLayout;
    public final ImageView appSearchUnknownResultIcon;
    public final View fileSpyResultUpdownLayout;
    public final View btnSetting;
    public final View btnInviteFriend;
    public final View textTermsService;
    public final View textPrivacyPolicies;
    public final View textTermsGeolocation;
    public final AdBannerView adBannerViewPager;
    public final View progressOverlay;
    public final MainSearch mainSearch;

    /** The included scan card. */
    public static final class MainSearch {
        public final CardView scanProgressBarCardView;
        public final View sponsorLayout;
        public final ProgressIndicator progressIndicator;
        public final TextView scanLabel;
        public final TextView progressText;
        public final Button scanButton;
        public final RecyclerView resultList;

        /**
         * Any of the seven ids missing under v makes find throw, so a half-filled MainSearch is
         * never built.
         */
        MainSearch(View v) {
            scanProgressBarCardView = find(v, R.id.scanProgressBarCardView);
            sponsorLayout = find(v, R.id.sponsorLayout);
            progressIndicator = find(v, R.id.progressIndicator);
            scanLabel = find(v, R.id.scanLabel);
            progressText = find(v, R.id.progressText);
            scanButton = find(v, R.id.scanButton);
            resultList = find(v, R.id.resultList);
        }
    }

    /**
     * v must be the RelativeLayout root of the layout; any other type fails this cast with
     * ClassCastException before a single lookup runs.
     */
    private SearchFragmentBinding(View v) {
        root = (RelativeLayout) v;
        appSearchPermissionResultList = find(v, R.id.appSearchPermissionResultList);
        appSearchPermissionResultCount = find(v, R.id.appSearchPermissionResultCount);
        appSearchPermissionResultNone = find(v, R.id.appSearchPermissionResultNone);
        appSearchPermissionResultUpdownLayout = find(v, R.id.appSearchPermissionResultUpdownLayout);
        appSearchPermissionResultIcon = find(v, R.id.appSearchPermissionResultIcon);
        appSearchRemoteResultList = find(v, R.id.appSearchRemoteResultList);
        appSearchRemoteResultCount = find(v, R.id.appSearchRemoteResultCount);
        appSearchRemoteResultNone = find(v, R.id.appSearchRemoteResultNone);
        appSearchRemoteResultUpdownLayout = find(v, R.id.appSearchRemoteResultUpdownLayout);
        appSearchRemoteResultIcon = find(v, R.id.appSearchRemoteResultIcon);
        appSearchUnknownResultList = find(v, R.id.appSearchUnknownResultList);
        appSearchUnknownResultCount = find(v, R.id.appSearchUnknownResultCount);
        appSearchUnknownResultNone = find(v, R.id.appSearchUnknownResultNone);
        appSearchUnknownResultUpdownLayout = find(v, R.id.appSearchUnknownResultUpdownLayout);
        appSearchUnknownResultIcon = find(v, R.id.appSearchUnknownResultIcon);
        fileSpyResultUpdownLayout = find(v, R.id.fileSpyResultUpdownLayout);
        btnSetting = find(v, R.id.btnSetting);
        btnInviteFriend = find(v, R.id.btnInviteFriend);
        textTermsService = find(v, R.id.textTermsService);
        textPrivacyPolicies = find(v, R.id.textPrivacyPolicies);
        textTermsGeolocation = find(v, R.id.textTermsGeolocation);
        adBannerViewPager = find(v, R.id.adBannerViewPager);
        progressOverlay = find(v, R.id.progressOverlay);
        // The card is found under the root first and its children are resolved under it; if the
        // card itself is missing, find throws before MainSearch is constructed.
        mainSearch = new MainSearch(find(v, R.id.mainSearch));
    }

    /**
     * Returns the first view under root with the id. The cast to T is unchecked, so a type
     * mismatch surfaces as ClassCastException at the caller's assignment, not here. A missing id
     * throws NullPointerException naming the resource: for example, a layout without
     * progressOverlay stops the whole bind instead of leaving that field null.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    /**
     * Each call builds a new binding and repeats all lookups; nothing is cached per view.
     */
    public static SearchFragmentBinding bind(View view) {
        return new SearchFragmentBinding(view);
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
