/*
 * Shows a contact form whose name, email, mobile and address fields are prefilled from
 * appPreference. It sends the form through ContactPresenter. Views are bound in onCreateView
 * before the touch listener, prefill and presenter are set up, and every later step depends on
 * that. A send click runs validateInputs, then submitContact, which builds a ContactUsReq and
 * calls presenter.sendContact. The presenter answers through onSubmitResult: on success a dialog
 * closes the screen, otherwise a toast shows the message.
 */
package com.gallarex.ui.contact_us;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.contact_us.ContactUsReq;
import com.gallarex.models.login_register.User;
import com.gallarex.ui.BaseFragment;

public class ContactFragment extends BaseFragment implements ContactView {

	/**
	 * Created in onCreateView; submitContact relies on it being set.
	 */
	ContactPresenter presenter;

	@BindView(R.id.edtName)
	EditText edtName;
	@BindView(R.id.edtMobile)
	EditText edtMobile;
	@BindView(R.id.edtEmail)
	EditText edtEmail;
	@BindView(R.id.edtAddress)
	EditText edtAddress;
	@BindView(R.id.edtSubject)
	EditText edtSubject;
	@BindView(R.id.edtDetails)
	EditText edtDetails;
	private View rootView;

	/**
	 * Nothing is sent when isOnline() returns false. Field text is copied as typed, without
	 * trimming.
	 */
	private void submitContact() {
		if (!isOnline()) return;

		ContactUsReq contactUsReq = new ContactUsReq();
		contactUsReq.setUserID(appPreference.getString("USER_ID"));
		contactUsReq.setEmail(edtEmail.getText().toString());
		contactUsReq.setFullName(edtName.getText().toString());
		contactUsReq.setCity(edtAddress.getText().toString());
		contactUsReq.setPhone(edtMobile.getText().toString());
		contactUsReq.setSubject(edtSubject.getText().toString());
		contactUsReq.setMessage(edtDetails.getText().toString());
		// IS_User is 1 only when the stored PREFERRED_LOGIN int is exactly 1; any other value
		// sends 0.
		if (appPreference.getInt("PREFERRED_LOGIN") == 1)
			contactUsReq.setIS_User(1);
		else
			contactUsReq.setIS_User(0);
		presenter.sendContact(contactUsReq);

	}

	private void setupTouchListener() {
		// Keeps the parent from stealing touches while the details field is being scrolled
		edtDetails.setOnTouchListener(new View.OnTouchListener() {
			@Override

			public boolean onTouch(View v, MotionEvent event) {
				if (v.getId() == R.id.edtDetails) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
					// Masking strips the pointer-index bits, so the action compares correctly
					// during multi-touch. On ACTION_UP the parent may intercept touches again.
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
						case MotionEvent.ACTION_UP:
							v.getParent().requestDisallowInterceptTouchEvent(false);
							break;
					}
				}
				// Returning false leaves the event to the EditText, so its own scrolling and
				// cursor handling still run.
				return false;
			}

		});
		// Runs here so prefilling happens only after ButterKnife has bound the fields.
		prefillFields();
	}

	/**
	 * Checks name, email, mobile, address, subject and details in that order. It stops at the
	 * first failure, focusing that field and setting its error, so one press shows at most one
	 * error.
	 */
	private boolean validateInputs() {

		if (TextUtils.isEmpty(edtName.getText())) {
			edtName.requestFocus();
			edtName.setError(getString(R.string.lbl_require), null);
			return false;
		}

		if (TextUtils.isEmpty(edtEmail.getText()) || (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText()).matches())) {
			edtEmail.requestFocus();
			edtEmail.setError(getString(R.string.msg_validate_email), null);
			return false;
		}

		// Only the length is checked: "1234567" fails and "12345678" passes, whatever the
		// characters are.
		if (TextUtils.isEmpty(edtMobile.getText()) || edtMobile.getText().toString().length() < 8) {
			edtMobile.requestFocus();
			edtMobile.setError(getString(R.string.msg_validate_mobile));
			return false;
		}

		if (TextUtils.isEmpty(edtAddress.getText())) {
			edtAddress.requestFocus();
			edtAddress.setError(getString(R.string.lbl_require));
			return false;
		}

		if (TextUtils.isEmpty(edtSubject.getText())) {
			edtSubject.requestFocus();
			edtSubject.setError(getString(R.string.lbl_require));
			return false;
		}

		if (TextUtils.isEmpty(edtDetails.getText())) {
			edtDetails.requestFocus();
			edtDetails.setError(getString(R.string.lbl_require));
			return false;
		}
		return true;
	}

	private void prefillFields() {
		edtName.setText(appPreference.getString("Name"));
		edtEmail.setText(appPreference.getString("Email"));
		// Disabled so the email sent is always the stored one.
		edtEmail.setEnabled(false);
		edtMobile.setText(appPreference.getString("Phone"));
		// USER_ADDRESS holds JSON. Gson returns null for null or empty input, and the address
		// field is then left unfilled.
		User.LoginRes.UserAddress address = new Gson().fromJson(appPreference.getString("USER_ADDRESS"), User.LoginRes.UserAddress.class);
		if (address != null) edtAddress.setText(address.getAddress());
	}

	/**
	 * Reuses the confirmation popup with its title and No button hidden and Yes relabelled OK.
	 * Tapping OK dismisses the dialog and finishes the host activity. The back button only
	 * dismisses it, because the dialog stays cancelable.
	 */
	private void showSuccessDialog(String msg) {
		Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_confirmation_popup);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView txt = dialog.findViewById(R.id.confirm);
		txt.setVisibility(View.GONE);

		TextView txtMsg = dialog.findViewById(R.id.tvMsg);
		txtMsg.setText(msg);

		TextView tvYes = dialog.findViewById(R.id.btnyes);
		tvYes.setText("OK");

		Button btnNo = dialog.findViewById(R.id.btnNo);
		btnNo.setVisibility(View.GONE);

		dialog.findViewById(R.id.btnyes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				getActivity().finish();
			}
		});
		dialog.show();
	}

	@Override
	public void onSubmitResult(BaseRes baseRes) {
		// The server's message appears in the dialog on success or in a toast on failure.
		if (baseRes.isStatus()) {
			showSuccessDialog(baseRes.getMsg());
		} else showToast(baseRes.getMsg());

	}

	@OnClick
	public void onClick(View view) {
		// Only btnSend is handled, and it submits only when every field passes validation.
		switch (view.getId()) {
			case R.id.btnSend:
				if (validateInputs())
					submitContact();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_contact, container, false);
		// Binding must come before setupTouchListener, which uses edtDetails and calls
		// prefillFields.
		ButterKnife.bind(this, rootView);
		setupTouchListener();
		presenter = new ContactPresenter(this);

		return rootView;
	}

}
