/*
 * Screen contract for invoice detail results, adding one callback to the shared BaseView
 * operations.
 */
package com.gallarex.ui.payment;

import com.gallarex.models.invoice_detail.InvoiceDetailRes;
import com.gallarex.ui.BaseView;

public interface InvoiceDetailListener extends BaseView {
    void onInvoiceDetailReceived(InvoiceDetailRes invoiceDetailRes);

}
