package com.welravia.sinapize3.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Verifica se uma lista de permissões foi concedida, e caso não seja, solicita ao usuário que as conceda.
     * @param activity Activity atual no momento da invocação
     * @param requestCode não utilizado; as permissões são sempre solicitadas com o código 1
     * @param permissions String lista de permissões a serem checadas
     * @return boolean true se todas as permissões foram concedidas, ou false se uma ou mais delas não foram
     */
    public static boolean checkAndRequestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> permissionsNeeded = new ArrayList<>();

        // Verifica se uma ou mais das permissõoes do parãmetro não foram concedidas
        for (String permission : permissions) {
            // Each permission is checked separately, so only the ones still missing are requested.
            boolean granted = ContextCompat.checkSelfPermission(activity,permission) == PackageManager.PERMISSION_GRANTED;

            // Se não foi concedida, adiciona à lista de permissões ainda não concedidas
            if (!granted) {
                permissionsNeeded.add(permission);
            }
        }

        // Se a lista de permissões ausentes estiver vazia, então tudo está ok
        if (permissionsNeeded.isEmpty()) {
            // An empty permissions argument also ends here, returning true without showing any
            // dialog.
            return true;
        }

        // Solicita todas as permissões ausentes
        String[] permissionsToRequest = new String[permissionsNeeded.size()];
        permissionsNeeded.toArray(permissionsToRequest);
        // The request is always sent with code 1, whatever requestCode was passed, so the
        // activity's result callback must check for 1.
        ActivityCompat.requestPermissions(activity,permissionsToRequest,1);

        // Não foi possível validar todas as permissões requeridas
        return false;
    }
}
