package com.welravia.sinapize3.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.Normalizer;

public class AppUtils {

    /** Versão suportada */
    private static final int SUPPORTED_VERSION = 10;

    /** Retorna a versão suportada */
    public static int getSupportedVersion() {
        return SUPPORTED_VERSION;
    }

    /**
     *  Pega a 'versionCode' do app passado como parametro pelo nome de seu package.
     *
     *  @return versionCode do app; 0 se o package não existir no sistema
     */
    public static int getVersionCode(Context context, String nameApp){
        PackageInfo packageInfo = null;
        try {
            packageInfo =
                    context.getPackageManager().getPackageInfo(nameApp, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    /** Exclui todos os caracteres de acento de uma String
     * @param str string a ser formatada
     * @return uma nova string com os acentos removidos
     */
    public static String removeAccents(final String str) {
        // NFKD splits each accented letter into a base letter plus a combining mark, and the regex
        // removes the marks. For example, "São Paulo" becomes "Sao Paulo". NFKD also folds
        // compatibility characters, so the ligature "ﬁ" becomes "fi". A null str throws
        // NullPointerException.
        return Normalizer.normalize(new StringBuilder(str), Normalizer.Form.NFKD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+","");

    }

    /**
     * Retorna se um pacote está habilitado ou não. Se não estiver instalado, implicitamente será considerado desabilitado.
     * @param packageName String Nome do pacote a ser pesquisado
     * @param packageManager PackageManager deste aparelho
     * @return boolean Se o pacote está habilitado ou não
     */
    public static boolean isPackageEnabled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 asks for no extra metadata, which is enough to read the enabled field.
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
