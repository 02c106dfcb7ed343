package com.welravia.sinapize3.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Immutable pair of a state name and its flag drawable ID, as produced together with FlagResolver.
 */
public class StateFlag {

    private final int flagResId;
    private final String stateName;

    /**
     * Constrói um objeto StateFlag a partir do nome do estado e da ResId de sua bandeira.
     * Este objeto armazena essas informações sobre o estado e possui métodos para obter cada parte de forma independente.
     * @param stateName String nome do estado
     * @param flagResId int ResourceId bandeira do estado
     */
    public StateFlag(String stateName, int flagResId) {
        this.stateName = stateName;
        this.flagResId = flagResId;
    }

    /**
     * Carrega a imagem de bandeira a partir de sua ResourceId.
     * @param context Context chamador
     * @return Drawable carregado
     */
    public Drawable loadFlag(Context context) {
        // flagResId must name an existing drawable; FlagResolver returns 0 for unknown names, and
        // loading 0 throws Resources.NotFoundException.
        return context.getResources().getDrawable(this.flagResId);
    }

    /**
     * Retorna o nome do estado.
     * @return String nome do estado
     */
    public String getStateName() {
        return stateName;
    }
}
