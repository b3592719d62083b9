/*
 * Opens the invoice screen directly and checks how the title-type and invoice-type switches show
 * or hide the company block, the add-address row and the address block. It also checks how the
 * address dialog fills the contact and address labels. input() searches a view tree for the first
 * EditText, so the test can type into the dialog's field without knowing its id.
 */
package com.sytenex.zfcg.main.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class InvoiceActivityTest extends AppCase {

    /**
     * Depth-first search that returns the first EditText at or below view, visiting children in
     * index order. It returns null when there is none, e.g. for a leaf that is not an EditText.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void typesSwitchTheirFieldsAndAMailedInvoiceTakesAnAddress() {
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        View company = invoice.findViewById(R.id.companyOrPersonalLl);
        View add = invoice.findViewById(R.id.add_address_ll);
        View address = invoice.findViewById(R.id.linkman_bl_ll);
        assertTrue(invoice.findViewById(R.id.tvInvoiceType1).isSelected());
        assertEquals(View.GONE, company.getVisibility());
        assertEquals(View.GONE, add.getVisibility());

        // Title type 2 reveals the company block. Invoice type 2 takes the selection and a
        // different text colour, and shows the add-address row, while the address block stays
        // hidden until an address is entered.
        click(invoice.findViewById(R.id.tvTitleType2));
        assertEquals(View.VISIBLE, company.getVisibility());
        click(invoice.findViewById(R.id.tvInvoiceType2));
        assertTrue(invoice.findViewById(R.id.tvInvoiceType2).isSelected());
        assertNotEquals(((TextView) invoice.findViewById(R.id.tvInvoiceType1)).getCurrentTextColor(), ((TextView) invoice.findViewById(R.id.tvInvoiceType2)).getCurrentTextColor());
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals(View.GONE, address.getVisibility());

        // The contact is typed on the screen first. The dialog refuses an empty address with a
        // toast, then accepts the typed one. It swaps the add row for the address block and copies
        // the contact and the address into its labels.
        type(invoice.findViewById(R.id.eInvoiceMailEt), "张三");
        click(invoice.findViewById(R.id.tvAdd));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请填写收件地址", toast());
        type(input(dialog.getWindow().getDecorView()), "南京市建邺区江东中路1号");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.GONE, add.getVisibility());
        assertEquals(View.VISIBLE, address.getVisibility());
        assertEquals("张三", ((TextView) invoice.findViewById(R.id.linkman_tv)).getText().toString());
        assertEquals("南京市建邺区江东中路1号", ((TextView) invoice.findViewById(R.id.address_tv)).getText().toString());

        // Switching back to invoice type 1 hides the address block again.
        click(invoice.findViewById(R.id.tvInvoiceType1));
        assertEquals(View.GONE, address.getVisibility());
    }
}
