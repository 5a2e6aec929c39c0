package app.call;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dallatra.mobilenumbertraker.InfoOnCallActivity;
import com.dallatra.mobilenumbertraker.InfoOnCallPrefs;
import com.dallatra.mobilenumbertraker.TelecomData;

import app.phone.areacodes.AreaCodeFinder;
import app.sms.CallerNamePrefs;
import app.sms.SpeechService;
import app.util.ServiceLauncher;

/**
 * Registered by CallStateService. On a ringing call it has the caller's name spoken and shows the
 * number's details, each when its setting is on; once the call is answered or over it stops the
 * speaking.
 */
@SuppressWarnings("deprecation")
public class CallStateListener extends PhoneStateListener {

    /**
     * The service that registers this listener. It is only stored here, because the service
     * creates the listener before its own context is ready.
     */
    private Context context;

    public CallStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            if (CallerNamePrefs.isEnableCallConfirm(context)) {
                speakCallerName(phoneNumber);
            }
            if (InfoOnCallPrefs.isToggleEnabled(context)) {
                showInfoOnCall(phoneNumber);
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            ServiceLauncher.stopService(context, SpeechService.class);
        }
    }

    /**
     * Speaks "message before, name, message after", e.g. "Rahul Calling" with the defaults.
     */
    private void speakCallerName(String phoneNumber) {
        String text = CallerNamePrefs.getMsgBefore(context) + " " + findContactName(phoneNumber)
                + " " + CallerNamePrefs.getMsgAfter(context);
        Intent intent = new Intent(context, SpeechService.class);
        intent.putExtra(SpeechService.nameKey, text.trim());
        intent.putExtra(SpeechService.callOrSmsKey, true);
        context.startService(intent);
    }

    /**
     * The display name of the contact with this number, or the number itself when there is none.
     */
    private String findContactName(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.length() == 0) {
            return "";
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        String name = phoneNumber;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return name;
    }

    private void showInfoOnCall(String phoneNumber) {
        Intent intent = new Intent(context, InfoOnCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INFOONCALL", findNumberInfo(phoneNumber == null ? "" : phoneNumber));
        context.startActivity(intent);
    }

    /**
     * Network, network type and location of the number, found as the number lookup screen finds
     * them: "+91" or "+90" is dropped, "+1" keeps its 1, and only digits are kept. Each entry is
     * empty when the number matches no table.
     */
    private String[] findNumberInfo(String phoneNumber) {
        String digits = phoneNumber.trim();
        if (digits.startsWith("+91") || digits.startsWith("+90")) {
            digits = digits.substring(3);
        }
        digits = digits.replaceAll("[^\\d]", "");

        int length = digits.startsWith("1") ? 11 : 10;
        String[] cityInfo = digits.length() == length ? AreaCodeFinder.findCity(digits) : null;
        if (cityInfo == null || cityInfo.length < 2) {
            return new String[]{"", "", ""};
        }

        String[] operatorInfo = TelecomData.findOperator(cityInfo[1]);
        String location;
        if (cityInfo.length == 2) {
            location = "Unknown";
        } else if (digits.startsWith("1")) {
            location = cityInfo[2];
        } else {
            location = TelecomData.findCircle(cityInfo[2])[1];
        }
        return new String[]{operatorInfo[1] + "\n" + operatorInfo[2], operatorInfo[3], location};
    }
}
