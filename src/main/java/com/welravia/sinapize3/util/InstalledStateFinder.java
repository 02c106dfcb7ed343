package com.welravia.sinapize3.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Objeto que armazena uma instância da lista de estados presentes no SinaPI e do PackageManager
 * do aparelho, possuindo uma lista de estados habilitados.
 */
public class InstalledStateFinder {

    private Context context;
    private PackageManager packageManager;

    ArrayList<String> packageNames = new ArrayList<>(Arrays.asList(
        "com.welravia.sinabase2.ac",
        "com.welravia.sinabase2.al",
        "com.welravia.sinabase2.ap",
        "com.welravia.sinabase2.am",
        "com.welravia.sinabase2.ba",
        "com.welravia.sinabase2.ce",
        "com.welravia.sinabase2.df",
        "com.welravia.sinabase2.es",
        "com.welravia.sinabase2.go",
        "com.welravia.sinabase2.ma",
        "com.welravia.sinabase2.mt",
        "com.welravia.sinabase2.ms",
        "com.welravia.sinabase2.mg",
        "com.welravia.sinabase2.pa",
        "com.welravia.sinabase2.pb",
        "com.welravia.sinabase2.pr",
        "com.welravia.sinabase2.pe",
        "com.welravia.sinabase2.pi",
        "com.welravia.sinabase2.rj",
        "com.welravia.sinabase2.rn",
        "com.welravia.sinabase2.rs",
        "com.welravia.sinabase2.ro",
        "com.welravia.sinabase2.rr",
        "com.welravia.sinabase2.sc",
        "com.welravia.sinabase2.sp",
        "com.welravia.sinabase2.se",
        "com.welravia.sinabase2.to"
    ));

    // Pacotes de cada estado
    private HashMap<String,String> statePackages = new HashMap<>();

    // Pacotes apenas dos estados habilitados
    private Map<String,String> enabledStates = new HashMap<>();


    /**
     * The PackageManager is fetched once here and reused on every getEnabledStates call.
     */
    public InstalledStateFinder(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * Retorna se um pacote está habilitado ou não. Se não estiver instalado, implicitamente será considerado desabilitado.
     * @param packageName String Nome do pacote a ser pesquisado
     * @param packageManager PackageManager deste aparelho
     * @return boolean Se o pacote está habilitado ou não
     */
    private static boolean isPackageEnabled(String packageName, PackageManager packageManager) {
        // A package that is not installed throws NameNotFoundException, which is mapped to false.
        // A missing state app therefore looks the same as one that is disabled.
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            // enabled reflects the application's enabled setting, so an installed but disabled
            // state app is left out.
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Popula o dicionário que contém os estados e seus pacotes.
     */
    private void populateStatePackages() {
        statePackages.put("ACRE","com.welravia.sinabase2.ac");
        statePackages.put("ALAGOAS","com.welravia.sinabase2.al");
        statePackages.put("AMAPA","com.welravia.sinabase2.ap");
        statePackages.put("AMAZONAS","com.welravia.sinabase2.am");
        statePackages.put("BAHIA","com.welravia.sinabase2.ba");
        statePackages.put("CEARA","com.welravia.sinabase2.ce");
        statePackages.put("DISTRITO FEDERAL","com.welravia.sinabase2.df");
        statePackages.put("ESPIRITO SANTO","com.welravia.sinabase2.es");
        statePackages.put("GOIAS","com.welravia.sinabase2.go");
        statePackages.put("MARANHAO","com.welravia.sinabase2.ma");
        statePackages.put("MATO GROSSO","com.welravia.sinabase2.mt");
        statePackages.put("MATO GROSSO DO SUL","com.welravia.sinabase2.ms");
        statePackages.put("MINAS GERAIS","com.welravia.sinabase2.mg");
        statePackages.put("PARA","com.welravia.sinabase2.pa");
        statePackages.put("PARAIBA","com.welravia.sinabase2.pb");
        statePackages.put("PARANA","com.welravia.sinabase2.pr");
        statePackages.put("PERNAMBUCO","com.welravia.sinabase2.pe");
        statePackages.put("PIAUI","com.welravia.sinabase2.pi");
        statePackages.put("RIO DE JANEIRO","com.welravia.sinabase2.rj");
        statePackages.put("RIO GRANDE DO NORTE","com.welravia.sinabase2.rn");
        statePackages.put("RIO GRANDE DO SUL","com.welravia.sinabase2.rs");
        statePackages.put("RONDONIA","com.welravia.sinabase2.ro");
        statePackages.put("RORAIMA","com.welravia.sinabase2.rr");
        statePackages.put("SANTA CATARINA","com.welravia.sinabase2.sc");
        statePackages.put("SAO PAULO","com.welravia.sinabase2.sp");
        statePackages.put("SERGIPE","com.welravia.sinabase2.se");
        statePackages.put("TOCANTINS","com.welravia.sinabase2.to");
    }

    /**
     * Retorna uma instância de {@code Map} contendo apenas os nomes e pacotes dos estados habilitados do SinaPI
     * @return {@code Map} contendo os nomes (chaves) e nomes de pacotes (valores) dos estados habilitados
     */
    public Map<String,String> getEnabledStates() {
        // Clearing and refilling on every call rebuilds the full name-to-package table before
        // checking which packages are enabled.
        statePackages.clear();
        populateStatePackages();

        // Popula a lista de estados com pacotes habilitados
        enabledStates.clear();
        for (Map.Entry<String,String> entry : statePackages.entrySet()) {
            if (isPackageEnabled(entry.getValue(),packageManager)) {
                enabledStates.put(entry.getKey(),entry.getValue());
            }
        }

        // Every call returns the same map instance held by this object, so callers share it and
        // see later updates.
        return enabledStates;
    }
}
