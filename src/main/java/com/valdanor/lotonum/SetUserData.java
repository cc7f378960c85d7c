/*
 * Shows the version and user code on the main screen, stores the token cut to at most its first 10
 * characters, and releases one count of the shared latch while LatchCounter is above zero.
 */
package com.valdanor.lotonum;

public class SetUserData {

    public SetUserData() {
        String userStatus = "Loto App versão " + MainActivity.versionName + "\nCódigo de usuário: " + MainActivity.v_user;

        MainActivity.txtInfoUser.setText(userStatus);

        MainActivity.v_token10 = MainActivity.v_token.substring(0, Math.min(MainActivity.v_token.length(), 10));

        if (MainActivity.LatchCounter > 0) {
            MainActivity.LatchCounter--;
            MainActivity.latch.countDown();
        }
    }
}
