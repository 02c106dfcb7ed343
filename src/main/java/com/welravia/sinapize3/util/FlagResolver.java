/*
 * Maps a Brazilian state, given either as its name or as its SinaBASE package name, to the
 * drawable resource ID of its flag, returning 0 when nothing matches. The two methods are parallel
 * lookups with the same 27 states in the same order, and a name and its package always resolve to
 * the same drawable. The keys match the entries InstalledStateFinder builds, so a name or package
 * from getEnabledStates can be passed straight in. Neither method keeps state.
 */
package com.welravia.sinapize3.util;

import com.welravia.sinapize3.basic.R;

public class FlagResolver {
    /**
     * Resolve a ResourceId da bandeira de um estado a partir do seu nome.
     *
     * @param stateName String nome do estado
     * @return int ResourceId da bandeira do estado, ou zero se não encontrada
     */
    public int flagForState(String stateName) {
        // Matching is exact and case-sensitive: "Bahia" or "SÃO PAULO" gives 0, while
        // AppUtils.removeAccents("SÃO PAULO") gives "SAO PAULO", which matches. A null stateName
        // makes the switch throw NullPointerException.
        switch (stateName) {
            case "ACRE":
                return R.drawable.bandeira_acre;
            case "ALAGOAS":
                return R.drawable.bandeira_alagoas;
            case "AMAPA":
                return R.drawable.bandeira_amapa;
            case "AMAZONAS":
                return R.drawable.bandeira_amazonas;
            case "BAHIA":
                return R.drawable.bandeira_bahia;
            case "CEARA":
                return R.drawable.bandeira_ceara;
            // Multi-word names need single spaces; "DISTRITO  FEDERAL" with two spaces falls to
            // the default.
            case "DISTRITO FEDERAL":
                return R.drawable.bandeira_distrito_federal;
            case "ESPIRITO SANTO":
                return R.drawable.bandeira_espirito_santo;
            case "GOIAS":
                return R.drawable.bandeira_goias;
            case "MARANHAO":
                return R.drawable.bandeira_maranhao;
            case "MATO GROSSO":
                return R.drawable.bandeira_mato_grosso;
            // "MATO GROSSO" and "MATO GROSSO DO SUL" are separate whole-string keys, and there is
            // no prefix matching, so case order does not matter.
            case "MATO GROSSO DO SUL":
                return R.drawable.bandeira_mato_grosso_do_sul;
            case "MINAS GERAIS":
                return R.drawable.bandeira_minas_gerais;
            case "PARA":
                return R.drawable.bandeira_para;
            // "PARA", "PARAIBA" and "PARANA" are likewise told apart only by the full string.
            case "PARAIBA":
                return R.drawable.bandeira_paraiba;
            case "PARANA":
                return R.drawable.bandeira_parana;
            case "PERNAMBUCO":
                return R.drawable.bandeira_pernambuco;
            case "PIAUI":
                return R.drawable.bandeira_piaui;
            case "RIO DE JANEIRO":
                return R.drawable.bandeira_rio_de_janeiro;
            case "RIO GRANDE DO NORTE":
                return R.drawable.bandeira_rio_grande_do_norte;
            case "RIO GRANDE DO SUL":
                return R.drawable.bandeira_rio_grande_do_sul;
            case "RONDONIA":
                return R.drawable.bandeira_rondonia;
            case "RORAIMA":
                return R.drawable.bandeira_roraima;
            case "SANTA CATARINA":
                return R.drawable.bandeira_santa_catarina;
            case "SAO PAULO":
                return R.drawable.bandeira_sao_paulo;
            case "SERGIPE":
                return R.drawable.bandeira_sergipe;
            case "TOCANTINS":
                return R.drawable.bandeira_tocantins;
            // Any name outside the 27 cases lands here. A caller passing this 0 to
            // Resources.getDrawable would get Resources.NotFoundException, so it should be checked
            // first.
            default:
                return 0;
        }
    }

    /**
     * Resolve a ResourceId da bandeira de um estado a partir do nome de seu pacote do SinaBASE.
     *
     * @param packageName String nome do pacote de algum estado
     * @return int ResourceId da bandeira do estado, ou zero se não encontrada
     */
    public int flagForPackage(String packageName) {
        // packageName must not be null for the same reason as in flagForState. The last segment is
        // the two-letter state code, so "com.welravia.sinabase2.sp" gives the same drawable as
        // flagForState("SAO PAULO"). Any other package, including a different prefix, gives 0.
        switch (packageName) {
            // The two-letter code is not always the name's first letters, for example AMAPA is ap
            // but AMAZONAS is am, PARAIBA is pb and RONDONIA is ro. A new state must be added
            // here, in flagForState and in InstalledStateFinder, with the same code in each.
            case "com.welravia.sinabase2.ac":
                return R.drawable.bandeira_acre;
            case "com.welravia.sinabase2.al":
                return R.drawable.bandeira_alagoas;
            case "com.welravia.sinabase2.ap":
                return R.drawable.bandeira_amapa;
            case "com.welravia.sinabase2.am":
                return R.drawable.bandeira_amazonas;
            case "com.welravia.sinabase2.ba":
                return R.drawable.bandeira_bahia;
            case "com.welravia.sinabase2.ce":
                return R.drawable.bandeira_ceara;
            case "com.welravia.sinabase2.df":
                return R.drawable.bandeira_distrito_federal;
            case "com.welravia.sinabase2.es":
                return R.drawable.bandeira_espirito_santo;
            case "com.welravia.sinabase2.go":
                return R.drawable.bandeira_goias;
            case "com.welravia.sinabase2.ma":
                return R.drawable.bandeira_maranhao;
            case "com.welravia.sinabase2.mt":
                return R.drawable.bandeira_mato_grosso;
            case "com.welravia.sinabase2.ms":
                return R.drawable.bandeira_mato_grosso_do_sul;
            case "com.welravia.sinabase2.mg":
                return R.drawable.bandeira_minas_gerais;
            case "com.welravia.sinabase2.pa":
                return R.drawable.bandeira_para;
            case "com.welravia.sinabase2.pb":
                return R.drawable.bandeira_paraiba;
            case "com.welravia.sinabase2.pr":
                return R.drawable.bandeira_parana;
            case "com.welravia.sinabase2.pe":
                return R.drawable.bandeira_pernambuco;
            case "com.welravia.sinabase2.pi":
                return R.drawable.bandeira_piaui;
            case "com.welravia.sinabase2.rj":
                return R.drawable.bandeira_rio_de_janeiro;
            case "com.welravia.sinabase2.rn":
                return R.drawable.bandeira_rio_grande_do_norte;
            case "com.welravia.sinabase2.rs":
                return R.drawable.bandeira_rio_grande_do_sul;
            case "com.welravia.sinabase2.ro":
                return R.drawable.bandeira_rondonia;
            case "com.welravia.sinabase2.rr":
                return R.drawable.bandeira_roraima;
            case "com.welravia.sinabase2.sc":
                return R.drawable.bandeira_santa_catarina;
            case "com.welravia.sinabase2.sp":
                return R.drawable.bandeira_sao_paulo;
            case "com.welravia.sinabase2.se":
                return R.drawable.bandeira_sergipe;
            case "com.welravia.sinabase2.to":
                return R.drawable.bandeira_tocantins;
            // Upper-case codes such as "com.welravia.sinabase2.SP" or names with surrounding
            // spaces also end here.
            default:
                return 0;
        }
    }
}
