/*
 * Presents scan results on the app search fragment in one of two modes. Mode 0 groups the received
 * AppSearchItem list under the ShortSpyAppCategory list, submits the flattened header-and-item
 * rows to the permission adapter and updates the result count, empty notice and list section. Any
 * other mode picks a message from whether the two lists are empty and shows it as a custom Toast,
 * styled by the attributes of the chosen style resource.
 */
package app.agreement;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.AppSearchItem;
import com.solvovio.police.phishingeyes.model.ShortSpyAppCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.popup.ScreenEventFragment;
import app.ui.ToastLayout;
import data.AppDatabase2;
import databinding.SearchFragmentBinding;
import font.provider.SortComparator;

public final class ScanResultPresenter implements ScreenEventFragment.Action {
    public final int mode;
    public final AppSearchFragment owner;
    /**
     * In mode 0, ShortSpyAppCategory objects; in the other mode only its emptiness is read.
     */
    public final List categories;
    /**
     * In mode 0, AppSearchItem objects; in the other mode only its emptiness is read.
     */
    public final List items;

    public ScanResultPresenter(AppSearchFragment owner, List categories, List items, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.categories = categories;
        this.items = items;
    }

    @Override
    public final void onEvent() {
        switch (mode){
            case 0:
                ArrayList rows = new ArrayList();
                // With either list empty no rows are built, and the empty list submitted below
                // clears the adapter. Example: categories A "Alpha" and B with an empty title,
                // items x (code a), y (code B) and z (null code) give rows [Alpha, x, Unknown, y];
                // z matches no category and is left out.
                if (items.size() > 0 && categories.size() > 0) {
                    Iterator it = categories.iterator();
                    while (it.hasNext()) {
                        ShortSpyAppCategory shortSpyAppCategory = (ShortSpyAppCategory) it.next();
                        String categoryCode = shortSpyAppCategory.getCategoryCode();
                        String categoryTitle = shortSpyAppCategory.getCategoryTitle();
                        if (categoryTitle == null || categoryTitle.isEmpty()) {
                            categoryTitle = "Unknown";
                        }
                        ArrayList<AppSearchItem> categoryItems = new ArrayList<>();
                        // Each category scans the whole item list, so matching costs categories
                        // times items; an item is added under every category whose code matches,
                        // ignoring case.
                        Iterator it2 = items.iterator();
                        while (it2.hasNext()) {
                            AppSearchItem appSearchItem = (AppSearchItem) it2.next();
                            if (appSearchItem.getAppSearchCategoryCode() != null && appSearchItem.getAppSearchCategoryCode().equalsIgnoreCase(categoryCode)) {
                                categoryItems.add(appSearchItem);
                            }
                        }
                        // SortComparator(2) orders items within one category only; group order
                        // follows the category list.
                        Collections.sort(categoryItems, new SortComparator(2));
                        if (!categoryItems.isEmpty()) {
                            // A title-only AppSearchItem serves as the header row, added only when
                            // the group has items, so empty categories show no header.
                            rows.add(new AppSearchItem(categoryTitle));
                            for (int index = 0; index < categoryItems.size(); index++) {
                                AppSearchItem item = categoryItems.get(index);
                                // Clears the checked flag on the item objects themselves, so
                                // earlier selections do not carry over.
                                item.setChecked(false);
                                rows.add(item);
                            }
                        }
                    }
                }
                owner.permissionAdapter.submitList(rows);
                // The count shows every item received, not just the grouped ones. INVISIBLE keeps
                // its space.
                if (!items.isEmpty()) {
                    owner.binding.appSearchPermissionResultCount.setVisibility(View.VISIBLE);
                    owner.binding.appSearchPermissionResultCount.setText(String.valueOf(items.size()));
                    owner.binding.appSearchPermissionResultList.setVisibility(View.VISIBLE);
                    owner.binding.appSearchPermissionResultNone.setVisibility(View.GONE);
                } else {
                    owner.binding.appSearchPermissionResultCount.setVisibility(View.INVISIBLE);
                    owner.binding.appSearchPermissionResultList.setVisibility(View.GONE);
                    owner.binding.appSearchPermissionResultNone.setVisibility(View.VISIBLE);
                }
                // Both checks are needed: getResult may return null, and its value may be null or
                // false.
                if (owner.viewModel.getResult() != null && Boolean.TRUE.equals(owner.viewModel.getResult().getValue())) {
                    // Always true here, since the check above passes only on TRUE.
                    boolean resultValue = owner.viewModel.getResult().getValue().booleanValue();
                    SearchFragmentBinding searchFragmentBinding = owner.binding;
                    owner.updateListSection(searchFragmentBinding.appSearchPermissionResultList, owner.permissionAdapter, searchFragmentBinding.appSearchPermissionResultIcon, resultValue);
                }
                break;
            default:
                // In this mode categories holds the flagged apps and items the flagged APK files.
                // Spy categories take priority. A non-empty first list gives the spy-app notice,
                // else a non-empty second list gives the file notice, else plain success.
                ToastLayout toastLayout = !categories.isEmpty() ? new ToastLayout(R.style.scan_success_has_spy, owner.context, owner.getText(R.string.notice_has_spy_app)) : items.isEmpty() ? new ToastLayout(R.style.scan_success, owner.context, owner.getText(R.string.scan_success_message)) : new ToastLayout(R.style.scan_success_has_spy, owner.context, owner.getText(R.string.notice_has_file_spy));
                View toastView = View.inflate(toastLayout.getContext(), R.layout.styleable_layout, null);
                toastLayout.container = (LinearLayout) toastView.getRootView();
                toastLayout.messageView = toastView.findViewById(R.id.textview);
                // Attribute indices read below are positions in AppDatabase2.toastAttrs.
                if (toastLayout.style > 0) {
                    toastLayout.styledAttributes = toastLayout.getContext().obtainStyledAttributes(toastLayout.style, AppDatabase2.toastAttrs);
                }
                if (toastLayout.style != 0) {
                    // Fallbacks when the style omits an attribute: the default background colour,
                    // the default corner radius dimension, and length 0, which later maps to
                    // Toast.LENGTH_SHORT.
                    int backgroundColor = androidx.core.content.ContextCompat.getColor(toastLayout.getContext(), R.color.default_background_color);
                    int defaultCornerRadius = (int) toastLayout.getResources().getDimension(R.dimen.default_corner_radius);
                    toastLayout.solidBackground = toastLayout.styledAttributes.getBoolean(7, false);
                    toastLayout.backgroundColor = toastLayout.styledAttributes.getColor(0, backgroundColor);
                    toastLayout.cornerRadius = (int) toastLayout.styledAttributes.getDimension(6, defaultCornerRadius);
                    toastLayout.length = toastLayout.styledAttributes.getInt(5, 0);
                    // A stored 1 becomes Gravity.CENTER and 2 becomes Gravity.TOP. Other values are
                    // used as a gravity as they are, defaulting to Gravity.BOTTOM.
                    int gravity = toastLayout.styledAttributes.getInt(2, Gravity.BOTTOM);
                    toastLayout.gravity = gravity;
                    if (gravity == 1) {
                        toastLayout.gravity = Gravity.CENTER;
                    } else if (gravity == 2) {
                        toastLayout.gravity = Gravity.TOP;
                    }
                    // A stroke is read only when both its colour and width are set.
                    if (toastLayout.styledAttributes.hasValue(8) && toastLayout.styledAttributes.hasValue(9)) {
                        toastLayout.strokeWidth = (int) toastLayout.styledAttributes.getDimension(9, 0.0f);
                        toastLayout.strokeColor = toastLayout.styledAttributes.getColor(8, 0);
                    }
                }
                // mutate() gives this container its own drawable state, so the alpha, stroke,
                // radius and colour set below do not reach other views sharing the same background
                // resource. The background must be a GradientDrawable or the cast fails.
                GradientDrawable background = (GradientDrawable) toastLayout.container.getBackground().mutate();
                background.setAlpha(toastLayout.getResources().getInteger(R.integer.defaultBackgroundAlpha));
                int strokeWidth = toastLayout.strokeWidth;
                if (strokeWidth > 0) {
                    background.setStroke(strokeWidth, toastLayout.strokeColor);
                }
                int radius = toastLayout.cornerRadius;
                // Zero passes the check and gives square corners; only negative radii are skipped.
                if (radius > -1) {
                    background.setCornerRadius(radius);
                }
                int color = toastLayout.backgroundColor;
                // 0 is treated as unset, so a fully transparent colour cannot be applied this way.
                if (color != 0) {
                    background.setColor(color);
                }
                // Set after the default alpha so it overrides it.
                if (toastLayout.solidBackground) {
                    background.setAlpha(toastLayout.getResources().getInteger(R.integer.fullBackgroundAlpha));
                }
                toastLayout.container.setBackground(background);
                if (toastLayout.style != 0) {
                    // Defaults to the view's current colour, leaving it unchanged when the style
                    // has none.
                    toastLayout.textColor = toastLayout.styledAttributes.getColor(11, toastLayout.messageView.getCurrentTextColor());
                    toastLayout.textBold = toastLayout.styledAttributes.getBoolean(10, false);
                    float textSize = toastLayout.styledAttributes.getDimension(12, 0.0f);
                    toastLayout.textSize = textSize;
                    toastLayout.font = toastLayout.styledAttributes.getResourceId(1, 0);
                    // getDimension returns pixels, and textSizeFromStyle makes setTextSize use
                    // COMPLEX_UNIT_PX instead of COMPLEX_UNIT_SP.
                    toastLayout.textSizeFromStyle = textSize > 0.0f;
                }
                toastLayout.messageView.setText(toastLayout.title);
                int textColor = toastLayout.textColor;
                if (textColor != 0) {
                    toastLayout.messageView.setTextColor(textColor);
                }
                float size = toastLayout.textSize;
                if (size > 0.0f) {
                    toastLayout.messageView.setTextSize(toastLayout.textSizeFromStyle ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP, size);
                }
                if (toastLayout.font > 0) {
                    TextView textView = toastLayout.messageView;
                    Context context = toastLayout.getContext();
                    int fontId = toastLayout.font;
                    // Typeface.BOLD is taken from textBold. A restricted context gets a null
                    // typeface.
                    textView.setTypeface(context.isRestricted() ? null : androidx.core.content.res.ResourcesCompat.getFont(context, fontId), toastLayout.textBold ? Typeface.BOLD : Typeface.NORMAL);
                }
                // Without a custom font, bold is applied to the current typeface; with a font, the
                // branch above already passes the bold style.
                if (toastLayout.textBold && toastLayout.font == 0) {
                    TextView textView2 = toastLayout.messageView;
                    textView2.setTypeface(textView2.getTypeface(), Typeface.BOLD);
                }
                if (toastLayout.style != 0) {
                    // Both IDs default to 0, which skips the icon blocks below.
                    toastLayout.iconStart = toastLayout.styledAttributes.getResourceId(4, 0);
                    toastLayout.iconEnd = toastLayout.styledAttributes.getResourceId(3, 0);
                }
                int verticalPadding = (int) toastLayout.getResources().getDimension(R.dimen.toast_vertical_padding);
                int iconSidePadding = (int) toastLayout.getResources().getDimension(R.dimen.toast_horizontal_padding_icon_side);
                int emptySidePadding = (int) toastLayout.getResources().getDimension(R.dimen.toast_horizontal_padding_empty_side);
                int iconSize = (int) toastLayout.getResources().getDimension(R.dimen.icon_size);
                // iconStart and iconEnd hold the start and end icon drawable IDs here.
                if (toastLayout.iconStart != 0) {
                    Drawable startIcon = androidx.core.content.ContextCompat.getDrawable(toastLayout.getContext(), toastLayout.iconStart);
                    if (startIcon != null) {
                        startIcon.setBounds(0, 0, iconSize, iconSize);
                        androidx.core.widget.TextViewCompat.setCompoundDrawablesRelative(toastLayout.messageView, startIcon, null, null, null);
                        // Mirror the paddings for right-to-left locales
                        if (androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                            toastLayout.container.setPadding(emptySidePadding, verticalPadding, iconSidePadding, verticalPadding);
                        } else {
                            toastLayout.container.setPadding(iconSidePadding, verticalPadding, emptySidePadding, verticalPadding);
                        }
                    }
                }
                // This block runs after the start-icon block and replaces its compound drawables,
                // since the start slot is passed as null, and also its padding.
                if (toastLayout.iconEnd != 0) {
                    Drawable endIcon = androidx.core.content.ContextCompat.getDrawable(toastLayout.getContext(), toastLayout.iconEnd);
                    if (endIcon != null) {
                        endIcon.setBounds(0, 0, iconSize, iconSize);
                        androidx.core.widget.TextViewCompat.setCompoundDrawablesRelative(toastLayout.messageView, null, null, endIcon, null);
                        if (androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                            toastLayout.container.setPadding(iconSidePadding, verticalPadding, emptySidePadding, verticalPadding);
                        } else {
                            toastLayout.container.setPadding(emptySidePadding, verticalPadding, iconSidePadding, verticalPadding);
                        }
                    }
                }
                // When both icons exist the two blocks above leave only the end icon, so both
                // drawables are reloaded and set together, with icon-side padding on both sides.
                // setCompoundDrawables uses absolute left and right, so this pair is not mirrored
                // in right-to-left layouts.
                if (toastLayout.iconStart != 0 && toastLayout.iconEnd != 0) {
                    Drawable startIcon = androidx.core.content.ContextCompat.getDrawable(toastLayout.getContext(), toastLayout.iconStart);
                    Drawable endIcon = androidx.core.content.ContextCompat.getDrawable(toastLayout.getContext(), toastLayout.iconEnd);
                    if (startIcon != null && endIcon != null) {
                        startIcon.setBounds(0, 0, iconSize, iconSize);
                        endIcon.setBounds(0, 0, iconSize, iconSize);
                        toastLayout.messageView.setCompoundDrawables(startIcon, null, endIcon, null);
                        toastLayout.container.setPadding(iconSidePadding, verticalPadding, iconSidePadding, verticalPadding);
                    }
                }
                // Recycled after the last attribute read, so the array must not be read
                // afterwards. It stays null when style is not positive.
                TypedArray typedArray = toastLayout.styledAttributes;
                if (typedArray != null) {
                    typedArray.recycle();
                }
                toastLayout.toast = new Toast(toastLayout.getContext());
                int toastGravity = toastLayout.gravity;
                // A centred toast gets no vertical offset. Others keep the default Y offset.
                toastLayout.toast.setGravity(toastGravity, 0, toastGravity == Gravity.CENTER ? 0 : toastLayout.toast.getYOffset());
                // length 1 gives Toast.LENGTH_LONG. Any other value gives LENGTH_SHORT.
                toastLayout.toast.setDuration(toastLayout.length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toastLayout.toast.setView(toastLayout.container);
                // The custom container is what shows; its text, colours and icons were all applied
                // above.
                toastLayout.toast.show();
                break;
        }
    }
}
