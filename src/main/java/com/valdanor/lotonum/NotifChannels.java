/*
 * In onCreate, on API 26 and newer, registers the app's notification channels: it takes one
 * snapshot of the channels already registered, deletes every channel outside the nine known IDs
 * only when none of those IDs is present, then creates the two groups and whichever of the nine
 * channels the snapshot lacks. All helpers check against that same snapshot, so what they create
 * during this run is not seen by later checks. The NotificationManager sits in a static field the
 * helpers share.
 */
package com.valdanor.lotonum;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;

import java.util.List;

public class NotifChannels extends Application {

    public static final String CHANNEL_MEGA_ID = "NOTIFMEGA";
    public static final String CHANNEL_MANIA_ID = "NOTIFMANIA";
    public static final String CHANNEL_FACIL_ID = "NOTIFFACIL";
    public static final String CHANNEL_QUINA_ID = "NOTIFQUINA";
    public static final String CHANNEL_DUPLA_ID = "NOTIFDUPLA";
    public static final String CHANNEL_TIME_ID = "NOTIFTIME";
    public static final String CHANNEL_MILIO_ID = "NOTIFMILIO";
    public static final String CHANNEL_SORTE_ID = "NOTIFSORTE";
    public static final String CHANNEL_ETC_ID = "NOTIFOUTROS";
    public static final String GROUP_JOGOS = "notifGroupJogos";
    public static final String GROUP_OUTROS = "notifGroupOutros";
    /**
     * Set only in onCreate on API 26 and newer; it stays null on older versions.
     */
    public static NotificationManager manager;

    @Override
    public void onCreate() {

        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                List<NotificationChannel> canalExiste = manager.getNotificationChannels();
                // A null list ends setup here, so no group or channel is created.
                if (canalExiste == null)
                    return;
                // Só remove canais antigos se nenhum dos canais atuais existir
                boolean preservaCanal = false;
                // One known ID is enough: if only NOTIFMEGA is registered, foreign channels are
                // kept and the other eight known channels are still created.
                for (NotificationChannel canal : canalExiste) {
                    String idChannel = canal.getId();
                    if (idChannel.compareTo(CHANNEL_MEGA_ID) == 0 || idChannel.compareTo(CHANNEL_MANIA_ID) == 0
                                || idChannel.compareTo(CHANNEL_FACIL_ID) == 0 || idChannel.compareTo(CHANNEL_QUINA_ID) == 0
                                    || idChannel.compareTo(CHANNEL_DUPLA_ID) == 0 || idChannel.compareTo(CHANNEL_TIME_ID) == 0
                                        || idChannel.compareTo(CHANNEL_MILIO_ID) == 0 || idChannel.compareTo(CHANNEL_SORTE_ID) == 0
                                            || idChannel.compareTo(CHANNEL_ETC_ID) == 0) {
                        preservaCanal = true;
                        break;
                    }
                }
                if (!preservaCanal)
                    RemoveCanal(canalExiste);
                // Groups are created before channels so the group IDs exist when the channels name
                // them.
                FazGrupo(canalExiste, GROUP_JOGOS, getString(R.string.notifGroupJogo));
                FazGrupo(canalExiste, GROUP_OUTROS, getString(R.string.notifGroupOutro));
                // Every channel uses default importance and goes into the games group, except
                // NOTIFOUTROS, which goes into the other group.
                FazCanal(canalExiste, CHANNEL_MEGA_ID, "Mega-Sena", "Notificações Mega-Sena", GROUP_JOGOS);
                FazCanal(canalExiste, CHANNEL_MANIA_ID, "Lotomania", "Notificações Lotomania", GROUP_JOGOS);
                FazCanal(canalExiste, CHANNEL_QUINA_ID, "Quina", "Notificações Quina", GROUP_JOGOS);
                FazCanal(canalExiste, CHANNEL_DUPLA_ID, "Dupla Sena", "Notificações Dupla Sena", GROUP_JOGOS);
                FazCanal(canalExiste, CHANNEL_FACIL_ID, "Lotofácil", "Notificações Lotofácil", GROUP_JOGOS);
                FazCanal(canalExiste, CHANNEL_SORTE_ID, "Dia de Sorte", "Notificações Dia de Sorte", GROUP_JOGOS);
                FazCanal(canalExiste, CHANNEL_TIME_ID, "Timemania", "Notificações Timemania", GROUP_JOGOS);
                FazCanal(canalExiste, CHANNEL_MILIO_ID, "+Milionária", "Notificações +Milionária", GROUP_JOGOS);
                FazCanal(canalExiste, CHANNEL_ETC_ID, "Outros", "Outras Notificações: Sorteios, etc..", GROUP_OUTROS);
            }
        }
    }

    /**
     * Deletes each snapshot channel whose ID is none of the nine; onCreate calls it only when none
     * is present, so there every listed channel is deleted.
     */
    private void RemoveCanal(List<NotificationChannel> canalExiste) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (NotificationChannel canal: canalExiste) {
                String canalID = canal.getId();
                if (canalID.compareTo(CHANNEL_MEGA_ID) != 0 && canalID.compareTo(CHANNEL_MANIA_ID) != 0
                        && canalID.compareTo(CHANNEL_FACIL_ID) != 0 && canalID.compareTo(CHANNEL_QUINA_ID) != 0
                            && canalID.compareTo(CHANNEL_DUPLA_ID) != 0 && canalID.compareTo(CHANNEL_TIME_ID) != 0
                                && canalID.compareTo(CHANNEL_MILIO_ID) != 0 && canalID.compareTo(CHANNEL_SORTE_ID) != 0
                                    && canalID.compareTo(CHANNEL_ETC_ID) != 0) {
                    manager.deleteNotificationChannel(canalID);
                }
            }
        }
    }

    /**
     * Creates the channel only if its ID is absent from the snapshot; an existing channel keeps
     * its name, description and group, as nothing here changes it.
     */
    private void FazCanal(List<NotificationChannel> canalExiste, String ID, String name, String description, String vGroup) {

        // Each helper repeats the API check, so it does nothing on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (NotificationChannel existente: canalExiste) {
                if (existente.getId().compareTo(ID) == 0)
                    return;
            }
            NotificationChannel canal = new NotificationChannel(ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            canal.setDescription(description);
            canal.setGroup(vGroup);
            manager.createNotificationChannel(canal);
        }
    }

    /**
     * Treats a group as existing when any snapshot channel belongs to it; a group registered with
     * no channels in it is not detected and is created again.
     */
    private void FazGrupo(List<NotificationChannel> canalExiste, String vID, String vNome) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (NotificationChannel existente: canalExiste) {
                String vGrupo = existente.getGroup();
                if (vGrupo != null && vGrupo.compareTo(vID) == 0)
                    return;
            }
            NotificationChannelGroup channelGroupJogos = new NotificationChannelGroup(vID, vNome);
            manager.createNotificationChannelGroup(channelGroupJogos);
        }
    }
}
