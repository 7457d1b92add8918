/*
 * Callbacks a screen offers for API failures, unauthorized responses and loading dialogs.
 */
package com.gallarex.ui;

public interface BaseView {
    void onFailure();

    void unAuthorized();

    void showDialog();

    void hideDialog();
}
