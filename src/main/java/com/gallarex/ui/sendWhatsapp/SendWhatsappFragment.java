/*
 * Provides a form that opens a WhatsApp chat with a typed number. onCreateView inflates the
 * data-bound layout and attaches the send button's listener. On a click, a non-empty entry is
 * reduced to digits and opened as a WhatsApp send link through an ACTION_VIEW intent, while an
 * empty entry shows a toast instead.
 */
package com.gallarex.ui.sendWhatsapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gallarex.R;
import com.gallarex.binding.MobileEntryBaseBinding;
import com.gallarex.ui.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SendWhatsappFragment extends BaseFragment {
    MobileEntryBaseBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.fragment_send_whatsapp, container, false);
        setClickListeners();
        return binding.getRoot();
    }

    private void openWhatsappChat(String phone) {
        String currentTime = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS").format(new Date());
        // Non-digits are dropped and country code 91 is prefixed unless the number starts with
        // + or has more than ten digits, so "9876543210" becomes phone=919876543210.
        String digits = phone.replaceAll("[^0-9]", "");
        // A leading + suppresses the prefix, so "+1 555 0100" keeps only its digits and becomes
        // phone=15550100.
        if (!phone.trim().startsWith("+") && digits.length() <= 10) {
            digits = "91" + digits;
        }
        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + digits);
        // startActivity throws ActivityNotFoundException if no installed app can handle the link.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void setClickListeners() {
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; spaces or letters pass, and an entry such as
                // "abc" reduces to no digits and opens phone=91.
                if (!TextUtils.isEmpty(binding.edtMobile.getText().toString())) {
                    openWhatsappChat(binding.edtMobile.getText().toString());
                    }else {
                    showToast("Enter whatsapp mobile number");
                }
            }
        });
    }
}
