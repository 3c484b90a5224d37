package br.gov.to.tce.model.relacional;

import br.gov.to.tce.model.DefaultEntity;

import java.io.Serializable;

import javax.persistence.Entity;

/**
 * Publicação de uma remessa, ligada a ela pela coluna chave herdada. Guarda a unidade gestora,
 * o exercício e a remessa em colunas próprias (Repository.dropSchema não passa por infoRemessa
 * para estas classes). PublicacaoRGF e PublicacaoRREO estendem esta classe.
 */
@Entity
public class Publicacao extends DefaultEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idUnidadeGestora;

	private int exercicio;

	private int remessa;

	private int status;

	public Publicacao() {
	}

	public String getIdUnidadeGestora() {
		return idUnidadeGestora;
	}

	public void setIdUnidadeGestora(String idUnidadeGestora) {
		this.idUnidadeGestora = idUnidadeGestora;
	}

	public int getExercicio() {
		return exercicio;
	}

	public void setExercicio(int exercicio) {
		this.exercicio = exercicio;
	}

	public int getRemessa() {
		return remessa;
	}

	public void setRemessa(int remessa) {
		this.remessa = remessa;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
