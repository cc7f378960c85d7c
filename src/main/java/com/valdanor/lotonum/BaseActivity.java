package com.valdanor.lotonum;

import android.os.Bundle;
import android.view.View;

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
}
