/*
 * Screen where the user types a folio number and confirms it. A non-empty entry is handed back to
 * the hosting activity as a RESULT_OK intent, and the activity finishes. An empty entry shows an
 * alert dialog and leaves the screen open for another try.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class VoucherFragment extends BaseFragmentNoVMP {

  @BindView(R.id.folio_number)
  EditText etFolioNumber;

  public static VoucherFragment newInstance() {
    return new VoucherFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_add_folio, container, false);
    // Binding must follow inflation so that etFolioNumber and the proceed-button click handler are
    // attached before the view is returned.
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick(R.id.folio_proceed_btn)
  public void proceedToFolioTickets() {
    // Only the empty string is rejected. Any other text, including spaces alone, is returned
    // exactly as typed.
    if (isValid()) {
      String voucher = etFolioNumber.getText().toString();
      Intent returnIntent = new Intent();
      // The flag and the number are always set together, so a receiver can check is_with_voucher
      // before reading voucher_number.
      returnIntent.putExtra("is_with_voucher", true);
      returnIntent.putExtra("voucher_number", voucher);
      // The result must be set before finish(), or the caller receives no data.
      getActivity().setResult(Activity.RESULT_OK, returnIntent);
      getActivity().finish();
    }
  }

  private boolean isValid() {
    boolean res = true;
    if (etFolioNumber.getText().toString().isEmpty()) {
      res = false;
      DialogBuilder.showAlertDialog(getString(R.string.folio_empty_error), getString(R.string.accept),
          getActivity(), true);
    }
    return res;
  }
}
