/*
 * Drives two keys with one class. Mode 0 (the keypad's quick-guide image) opens a help dialog, and
 * any other mode (the Dae key, bound with 1) appends "d" to the input. The keypad reference
 * supplies both the dialog's context and appendDigit.
 */
package app.entry;

import android.app.AlertDialog;
import android.view.View;

public final class GuideOrDaeClickListener implements View.OnClickListener {
    public final int mode;
    public final KeypadDialogFragment keypad;

    public GuideOrDaeClickListener(KeypadDialogFragment keypad, int mode) {
        this.mode = mode;
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // The dialog is built from the keypad's context, so the keypad must still be attached
            // when the guide is tapped, since requireContext throws otherwise.
            case 0 -> {
                AlertDialog dialog = new AlertDialog.Builder(keypad.requireContext()).create();
                dialog.setTitle("အသုံးပြုနည်း လမ်းညွှန်");
                // The message pairs each input letter code with a label. It then shows sample
                // entries such as "23d1000r500" and a comma-separated batch, followed by usage
                // notes.
                dialog.setMessage("d = ဒဲ့ ဂဏာန်း \n"
                        + "a = အပူး ဂဏာန်း \n"
                        + "r = အာဂဏာန်း \n"
                        + "f = ထိပ်စည်း ဂဏာန်း \n"
                        + "g = နောက်ပိတ် ဂဏာန်း \n"
                        + "p = ပါဝါ \n"
                        + "n = နက္ခတ် \n"
                        + "b = ဘရိတ် \n"
                        + "t = ပတ်သီး\n"
                        + "s = စုံကပ် ဂဏာန်း\n"
                        + "m = မကပ် ဂဏာန်း\n"
                        + "k = အခွေ ဂဏာန်း\n"
                        + "e = အခွေပူး ဂဏာန်း\n"
                        + "z = ညီကို ဂဏာန်း\n"
                        + "x = ကိုညီ ဂဏာန်း\n"
                        + "c = စုံစုံ ဂဏာန်း\n"
                        + "v = မမ ဂဏာန်း \n"
                        + "u = မစုံ ဂဏာန်း\n"
                        + "y = စုံမ ဂဏာန်း\n\n"
                        + "အသုံးပြုနည်း\n"
                        + "ဂဏာန်း[အမျိုးအစား]ထိုးကြေး\n"
                        + "23d1000r500\n"
                        + "10d100,10r200,1f100,2g300,p100,n100,12p100,21n100,2b200,6t100,3s200,7m200,z50,x100,c200,v800,u400,y300\n\n"
                        + "အတွဲလိုက်ထည့်ရန် ကော်မာခြား၍ အသုံးပြုပါ။\n"
                        + "ဂဏာန်းထည့်ရန် ကီးဘုတ်မှ Enter ကိုနှိပ်ပါ။");
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                        new DismissDialogListener());
                dialog.show();
            }
            // Every mode other than 0 lands here, so any nonzero mode acts as the Dae key.
            default -> keypad.appendDigit("d");
        }
    }
}
