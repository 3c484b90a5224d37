/*
 * Persistent notice with a numeric code and a description. It inherits the generated id and the
 * InfoRemessa link from DefaultEntity. The raw superclass type makes getClone return Object.
 */
package br.gov.to.tce.model.adm;

import br.gov.to.tce.model.DefaultEntity;

import java.io.Serializable;

import javax.persistence.Entity;

@Entity
public class Aviso  extends DefaultEntity implements Serializable {
	
	private static final long serialVersionUID = -3038231304768139071L;

	private Integer codigoAviso;
	
	private String descicao;

	public Integer getCodigoAviso() {
		return codigoAviso;
	}

	public void setCodigoAviso(Integer codigoAviso) {
		this.codigoAviso = codigoAviso;
	}

	public String getDescicao() {
		return descicao;
	}

	public void setDescicao(String descicao) {
		this.descicao = descicao;
	}

}
