package com.valdanor.lotonum;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Habilitar o desenho atrás da área de notificação e navegação
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    /**
     * Método para configurar o padding da View raiz para evitar sobreposição com a área de notificação e navegação.
     */
    protected void handleSystemBarInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            // Pegue os insets da área de notificação e navegação
            int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;

            // Aplique esses insets como padding à View raiz
            v.setPadding(insets.getInsets(WindowInsetsCompat.Type.systemBars()).left,
                    top,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).right,
                    bottom);

            // Consuma os insets, já que foram aplicados manualmente
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Shows a full-screen popup of the given layout; its blz view closes it.
     */
    protected PopupWindow abrePopup(int layoutId) {
        View conteudo = getLayoutInflater().inflate(layoutId, null);
        PopupWindow popup = new PopupWindow(conteudo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        conteudo.findViewById(R.id.blz).setOnClickListener(v -> popup.dismiss());
        mostraPopup(popup);
        return popup;
    }

    protected void mostraPopup(PopupWindow popup) {
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
