/*
 * Hosts the login and registration screens as fragments swapped into R.id.fragment. onCreate opens
 * the change-password screen (id 9) when the launch intent's changepassword extra is true, and the
 * login screen (id 1) otherwise. Fragments move between screens by calling showFragment with a
 * numeric id. currentFragment records the last one requested, and onActivityResult uses it to hand
 * address results to the registration fragment.
 */
package com.gallarex.ui.login_register;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.login_register.login.LoginFragment;
import com.gallarex.ui.login_register.signup.RegisterFragment;
import com.gallarex.ui.login_register.signup.SignupOptionFragment;
import com.gallarex.ui.provider_ui.provider_request.ProviderReqFragment;

public class Login extends BaseActivity {
    /**
     * Assigned on every showFragment call before the commit. It holds the last fragment requested,
     * which after a back press may not be the one on screen.
     */
    Fragment currentFragment;
    /**
     * Boxed, but never null here: it starts as false and getBoolean returns a primitive.
     */
    Boolean changePassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (getIntent().getExtras() != null)
            changePassword = getIntent().getExtras().getBoolean("changepassword", false);
        if (changePassword)
            showFragment(9, null, false, false);
        else
            showFragment(1, null, false, false);
    }


    /**
     * Id map: 1 login, 2 register, 3 forgot, 8 reset, 9 change, 10 provider request with a fixed
     * title, 12 signup options. Any other id falls back to login. Ids 3, 8 and 9 touch neither
     * setupToolbar nor the title, so the toolbar keeps whatever the previous screen set.
     */
    public void showFragment(final int fragID, Bundle bundle, boolean addToBackStack, boolean removeAll) {
        switch (fragID) {

            case 1:
                setupToolbar();
                currentFragment = new LoginFragment();
                break;

            case 2:
                setupToolbar();
                currentFragment = new RegisterFragment();
                break;

            case 10:
                setToolbarTitle("Select Categories");
                currentFragment = new ProviderReqFragment();
                break;

            case 3:
                currentFragment = new ForgotPassFragment();
                break;

            case 12:
                setupToolbar();
                currentFragment = new SignupOptionFragment();
                break;
            case 8:
                currentFragment = new ResetPassFragment();
                break;
            case 9:
                currentFragment = new ChangePasswordFragment();
                break;
            default:
                currentFragment = new LoginFragment();
                break;
        }
        // With a null bundle the arguments are left unset, so fragments opened with null must
        // handle getArguments() returning null.
        if (bundle != null)
            currentFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // With removeAll set, fm.popBackStack() runs before the new fragment replaces whatever is in
        // R.id.fragment.
        if (removeAll) {
            // popBackStack() with no arguments removes only the topmost back-stack entry, not the
            // whole stack.
            fm.popBackStack();
        }
        if (addToBackStack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.fragment, currentFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for request code 123 are forwarded only while the registration fragment is the
        // current one. A null intent or an intent without extras is ignored.
        if (requestCode == 123 && currentFragment instanceof RegisterFragment) {
            if (data == null || data.getExtras() == null)
                return;
            ((RegisterFragment) currentFragment).onAddressSelected(data.getExtras());
        }
    }
}
