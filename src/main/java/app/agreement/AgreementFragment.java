/*
 * Shows the user-agreement survey as a list of agreement rows, with a select-all toggle and a
 * continue button. onCreateView binds the layout, resets a stored send flag, and attaches the
 * adapter and click listeners. onResume queues an AgreementLoader when the list is still empty,
 * then asks for the notification permission. The fragment and its inner adapter share the
 * agreements list: rows are drawn from it, and the other methods read it to update the select-all
 * icon, the continue button and the stored answers. prefs must be set before onCreateView runs,
 * and permissionHelper before onResume runs.
 */
package app.agreement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.activity.ActionClickListener;
import app.activity.DialogClickListener;
import app.activity.GenericClickListener;
import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.PermissionManager;
import com.solvovio.police.phishingeyes.services.ThreadPools;
import databinding.AgreementViews;
import logging.AppLogger;
import permissions.PermissionHistory;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

/*
사용자 동의 설문
 */
public class AgreementFragment extends BaseFragment {
	public static final int DEFAULT_POSITION = 0;
	/**
	 * Filled in onCreateView, so every method that touches the views needs the view to be created
	 * first.
	 */
	public AgreementViews binding;
	public ArrayList<PeAppAgreementModel> agreements;
	public AgreementAdapter adapter;
	/**
	 * Pixel size read from a dimension resource; getDimension returns a float and the cast
	 * truncates it.
	 */
	public int checkboxHeight;
	/**
	 * Result of the last refreshSelection. It is true only when every agreement is checked, which
	 * includes an empty list.
	 */
	public boolean allSelected = false;
	public AppPreferences prefs;
	public PermissionManager permissionHelper;
	/**
	 * Incremented before each request, so the first notification request passes 1.
	 */
	public int permissionRequestCount = 0;

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		AppLogger.instance.d("AgreementFragment -> onCreateView()", new Object[0]);
		// Inflated without a parent, so container is not used here and the root's XML layout_
		// attributes are not applied.
		final View rootView = getLayoutInflater().inflate(com.solvovio.police.phishingeyes.R.layout.frag_aggrement, null, false);
		// Every view of the layout must be present, otherwise the missing id is reported
		int viewId = com.solvovio.police.phishingeyes.R.id.aggrement_layout;
		if (ViewBindings.findChildViewById(rootView, com.solvovio.police.phishingeyes.R.id.aggrement_layout) != null) {
			viewId = com.solvovio.police.phishingeyes.R.id.aggrement_layout_center;
			if (ViewBindings.findChildViewById(rootView, com.solvovio.police.phishingeyes.R.id.aggrement_layout_center) != null) {
				// The root itself is cast, so a root of another type would throw
				// ClassCastException here.
				final ConstraintLayout layout = (ConstraintLayout) rootView;
				viewId = com.solvovio.police.phishingeyes.R.id.btn_check_select_all;
				final RelativeLayout btnCheckSelectAll = ViewBindings.findChildViewById(rootView, com.solvovio.police.phishingeyes.R.id.btn_check_select_all);
				if (btnCheckSelectAll != null) {
					viewId = com.solvovio.police.phishingeyes.R.id.continue_btn;
					final RelativeLayout continueBtn = ViewBindings.findChildViewById(rootView, com.solvovio.police.phishingeyes.R.id.continue_btn);
					if (continueBtn != null) {
						viewId = com.solvovio.police.phishingeyes.R.id.layout_aggrement_select_all;
						if (ViewBindings.findChildViewById(rootView, com.solvovio.police.phishingeyes.R.id.layout_aggrement_select_all) != null) {
							viewId = com.solvovio.police.phishingeyes.R.id.layout_aggrement_select_all_check;
							if (ViewBindings.findChildViewById(rootView, com.solvovio.police.phishingeyes.R.id.layout_aggrement_select_all_check) != null) {
								viewId = com.solvovio.police.phishingeyes.R.id.layout_aggrement_top;
								if (ViewBindings.findChildViewById(rootView, com.solvovio.police.phishingeyes.R.id.layout_aggrement_top) != null) {
									viewId = com.solvovio.police.phishingeyes.R.id.layout_permission_bottom;
									if (ViewBindings.findChildViewById(rootView, com.solvovio.police.phishingeyes.R.id.layout_permission_bottom) != null) {
										viewId = com.solvovio.police.phishingeyes.R.id.list_agreement;
										final ListView listAgreement = ViewBindings.findChildViewById(rootView, com.solvovio.police.phishingeyes.R.id.list_agreement);
										if (listAgreement != null) {
											viewId = com.solvovio.police.phishingeyes.R.id.state_check_select_all;
											final ImageView stateCheckSelectAll = ViewBindings.findChildViewById(rootView, com.solvovio.police.phishingeyes.R.id.state_check_select_all);
											if (stateCheckSelectAll != null) {
												binding = new AgreementViews(layout, btnCheckSelectAll, continueBtn, listAgreement, stateCheckSelectAll);
												agreements = new ArrayList<>();
												checkboxHeight = (int) getResources().getDimension(com.solvovio.police.phishingeyes.R.dimen.common_checkbox_height);
												// Clears the stored send flag each time the view is
												// created; prefs must already be set, or this throws
												// NullPointerException.
												prefs.preferences.edit().putBoolean("send_allow_agreement_server", false).apply();
												adapter = new AgreementAdapter(requireContext());
												binding.listAgreement.setAdapter(adapter);
												binding.continueBtn.setOnClickListener(new DialogClickListener(this, 2));
												binding.btnCheckSelectAll.setOnClickListener(new ActionClickListener(this, 3));
												return layout;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
	}

	@Override
	public final void onResume() {
		super.onResume();
		try {
			// Loads only when nothing is loaded yet, so coming back to the fragment keeps the
			// current answers.
			if (agreements.size() == 0) {
				ThreadPools.getInstance().serialExecutor.execute(new AgreementLoader(this, 0));
			}
			// Runs on every resume, so a permission that is still missing is asked for again each
			// time.
			requestNotificationPermission();
		} catch (Exception e) {
			// Any failure in this block is logged and not rethrown.
			AppLogger.e(e);
		}
	}

	public final void refreshSelection() {
		// Starts true and is cleared by the first agreement whose check value is not 1.
		allSelected = true;
		for (final PeAppAgreementModel next : agreements) {
			if (next.getCheckValue() != 1) {
				allSelected = false;
				break;
			}
		}
		setCheckIcon(allSelected, binding.stateCheckSelectAll);
		// Asks for location permission for each checked collect_location entry while that
		// permission is still missing.
		for (final PeAppAgreementModel agreement : agreements) {
			if (agreement.getCheckValue() == 1 && agreement.getAgreementKey().equals("collect_location") && !permissionHelper.hasLocationPermissions()) {
				permissionHelper.requestLocationPermissions(getActivity());
			}
		}
		adapter.notifyDataSetChanged();
	}

	public final void requestNotificationPermission() {
		final FragmentActivity activity = getActivity();
		// Nothing to do when the fragment is not attached to an activity.
		if (activity == null) {
			return;
		}
		if (permissionHelper.isPermissionGranted("android.permission.POST_NOTIFICATIONS")) {
			return;
		}
		// Show the rationale dialog first when the system asks for it
		if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
			PermissionHistory.record(activity, "android.permission.POST_NOTIFICATIONS");
			PermissionManager.showRationalDialog(activity,
				new GenericClickListener(2, this, activity),
				new RationaleCancelListener());
		} else {
			// The count is pre-incremented, so each request passes a number one higher than the
			// last.
			permissionHelper.requestNotificationPermission(activity, ++permissionRequestCount);
		}
	}

	public final void markMarketingAnswered() {

		// Only the presence of a received_marketing entry matters, not its check value; break
		// limits this to one write.
		for (PeAppAgreementModel agreement : agreements) {
			if (agreement.getAgreementKey().equals("received_marketing")) {
				prefs.preferences.edit().putBoolean("has_answer_allow_marketing", true).apply();
				break;
			}
		}
	}

	public static void setCheckIcon(final boolean selected, final ImageView state) {
		state.setImageResource(selected ? com.solvovio.police.phishingeyes.R.drawable.ic_select_checked : com.solvovio.police.phishingeyes.R.drawable.ic_select_unchecked);
	}

	public final void updateAgreeButton() {
		// Starts true, so an empty list enables the button.
		boolean allAgreed = true;
		for (PeAppAgreementModel agreement : agreements) {
			// A missing answer counts as agreed here and is stored as 1 on the model.
			if (agreement.getCheckValue() == null) {
				agreement.setCheckValue((byte) 1);
			}
			final byte allow = agreement.getCheckValue();
			// Only required entries (allowOptional 0) can disable the button. For example, a
			// checked required entry plus an unchecked optional one still enables it, while an
			// unchecked required entry stops the loop with false.
			if (allow != 1 && agreement.getAllowOptional() == 0) {
				allAgreed = false;
				break;
			}
		}
		if (allAgreed) {
			binding.continueBtn.setEnabled(true);
			binding.continueBtn.setBackgroundColor(getResources().getColor(com.solvovio.police.phishingeyes.R.color.colorBackgroundBlueLight2));
		} else {
			binding.continueBtn.setEnabled(false);
			binding.continueBtn.setBackgroundColor(getResources().getColor(com.solvovio.police.phishingeyes.R.color.button_default_disable));
		}
		binding.continueBtn.setEnabled(allAgreed);
	}


	public final boolean isAgreed(String agreementName) {
		// The first entry with a matching key decides; when no key matches, the result stays
		// false.
		boolean checked = false;
		for (PeAppAgreementModel agreement : agreements) {
			if (agreement.getAgreementKey().equals(agreementName)) {
				return agreement.getCheckValue().equals((byte) 1);
			}
		}
		return checked;
	}

	/**
	 * Rows are counted from items but their data is read from the fragment's agreements, so both
	 * lists must hold the same entries in the same order.
	 */
	public final class AgreementAdapter extends ArrayAdapter {
		public ArrayList items = new ArrayList();
		public final AgreementFragment owner = AgreementFragment.this;

		public AgreementAdapter(final Context context) {
			super(context, com.solvovio.police.phishingeyes.R.layout.agreement_item, com.solvovio.police.phishingeyes.R.id.text_title);
		}

		@Override
		public final int getCount() {
			try {
				return this.items.size();
			} catch (Exception e) {
				// Any failure reading the size reports an empty list.
				return 0;
			}
		}

		@Override
		public final Object getItem(final int position) {
			// An out-of-range position, or an element that is not an agreement, yields null
			// instead of an exception.
			PeAppAgreementModel agreement = null;
			try {
				agreement = (PeAppAgreementModel) items.get(position);
			} catch (Exception e) {}
			return agreement;
		}

		@Override
		public final View getView(final int position, final View convertView, final ViewGroup parent) {
			View result = null;
			try {
				// The base adapter inflates agreement_item or reuses convertView; the fields below
				// then overwrite the row's content.
				final View row = super.getView(position, convertView, parent);
				result = row;
				if (position >= this.getCount()) {
					result = row;
				} else {
					final TextView titleView = row.findViewById(com.solvovio.police.phishingeyes.R.id.text_title);
					final View checkOption = row.findViewById(com.solvovio.police.phishingeyes.R.id.layout_option_check);
					final View moreButton = row.findViewById(com.solvovio.police.phishingeyes.R.id.btn_agreement_more);
					final ImageView checkState = row.findViewById(com.solvovio.police.phishingeyes.R.id.img_state_check_option);
					final RelativeLayout checkButton = row.findViewById(com.solvovio.police.phishingeyes.R.id.btn_check_option);
					final PeAppAgreementModel agreement = agreements.get(position);
					// An unanswered agreement is drawn unchecked and stored as 0.
					if (agreement.getCheckValue() == null) {
						agreement.setCheckValue((byte) 0);
					}
					final boolean selected = agreement.getCheckValue() == 1;
					setCheckIcon(selected, checkState);
					titleView.setText(agreement.getAgreementTitle());
					// New listeners are set on every bind, so a reused row acts on the agreement
					// now at this position.
					checkOption.setOnClickListener(new AgreementItemCheckListener(this, agreement, position, checkState, checkButton));
					moreButton.setOnClickListener(new GenericClickListener(3, this, agreement));
					result = row;
				}
			} catch (Exception e) {
				AppLogger.e(e);
				result = null;
			}
			return result;
		}
	}

}
