/*
 * Fetches one invoice's details for an InvoiceDetailListener screen through ApiManager and sends
 * the outcome back to that screen. fetchInvoiceDetail shows the view's dialog and passes itself as
 * the callback. Each callback that does any work hides the dialog first. It then delivers the
 * parsed invoice, a failure, or an unauthorized signal.
 */
package com.gallarex.ui.payment;

import com.gallarex.api.ApiManager;
import com.gallarex.models.BaseRes;
import com.gallarex.models.InvoiceDetailReq;
import com.gallarex.models.invoice_detail.InvoiceDetailRes;

public class InvoicePresenter implements ApiManager.ApiCallback {

    InvoiceDetailListener view;
    ApiManager apiManager ;

    public InvoicePresenter(InvoiceDetailListener view){
        this.view = view;
        apiManager = new ApiManager();

    }

    @Override
    public void onErrorCode(int apiCode, int responseCode) {
        if(view != null){
            view.hideDialog();
            view.onFailure();
        }
    }

    @Override
    public void onSuccess(int apiCode, BaseRes response, int responseCode) {
        // Only apiCode 23 is handled, and its response is cast to InvoiceDetailRes; any other code
        // leaves the dialog as it is.
        if(apiCode == 23){
            view.hideDialog();
            view.onInvoiceDetailReceived((InvoiceDetailRes) response);
        }
    }

    @Override
    public void onSuccessWithMessage(int apiCode, String Message, int responseCode) {

    }

    @Override
    public void onUnauthorized(String message) {
        if(view != null){
            view.hideDialog();
            view.unAuthorized();
        }
    }

    @Override
    public void onFailure(int apiCode, String Message) {
        if(view != null){
            view.hideDialog();
            view.onFailure();
        }
    }

    public void fetchInvoiceDetail(InvoiceDetailReq invoiceDetailReq){
        view.showDialog();
        apiManager.getInvoiceDetail(this, invoiceDetailReq);
    }
}
