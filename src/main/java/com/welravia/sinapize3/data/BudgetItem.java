/*
 * Mutable holder for one budget row, with the same twelve columns that the tbl1 table defines.
 * Both cursor adapters fill a new instance for each bound row through its setters, then read the
 * display values back through its getters.
 */
package com.welravia.sinapize3.data;

import java.io.Serializable;

/**
 * Implements Serializable, and every instance field is a primitive or a String, so default Java
 * serialization covers the whole object.
 */
public class BudgetItem implements Serializable {
	private static BudgetItem sInstance = null;
	
	private int id;
	private String classe;
	private String cod;
	private String tipo;
	private String codigos;
	private String descricao;
	private String unidade;
	/**
	 * The four numeric fields are single-precision floats, so values read from the real columns
	 * keep only about seven significant digits.
	 */
	private float coeficiente;
	private float unitario;
	private float preco;
	private float total;
	private String descclasse;
	

	

	
	public String getTipo() {
		return tipo;
	}

	public void setCoeficiente(float coeficiente) {
		this.coeficiente = coeficiente;
	}
	
	public void setId(int id){
		this.id = id;
	}
	
	public void setClasse(String classe){
		this.classe = classe;
	}
	
	public String getCodigos(){
		return codigos;
	}
	
	public void setCod(String cod){
		this.cod = cod;
	}
	
	public void setUnitario(float unitario){
		this.unitario = unitario;
	}
	
	public String getDescricao(){
		return descricao;
	}
	
	public void setTipo(String tipo){
		this.tipo = tipo;
	}

	public void setPreco(float preco){
		this.preco = preco;
	}
	
	public String getUnidade(){
		return unidade;
	}
	
	public void setCodigos(String codigos){
		this.codigos= codigos;
	}
	
	public void setTotal(float total){
		this.total = total;
	}
	
	public float getCoeficiente(){
		return coeficiente;
	}

	public void setDescricao(String descricao){
		this.descricao=descricao;
	}
	
	public float getUnitario(){
		return unitario;
	}
	
	public void setUnidade(String unidade){
		this.unidade = unidade;
	}
	
	public float getPreco(){
		return preco;
	}
	
	public void setDescclasse(String descclasse){
		this.descclasse=descclasse;
	}
	
	public float getTotal(){
		return total;
	}
}
