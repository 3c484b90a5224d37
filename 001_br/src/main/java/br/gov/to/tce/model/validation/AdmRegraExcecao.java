/*
 * JPA entity persisted to the AdmRegraExcecao table. Each row ties an AdmRegra (column idRegra)
 * and a UnidadeGestora (column idUnidadeGestora) to a reason text of up to 4000 characters, an
 * exercicio and remessa number, an optional divisao and an allUnits flag. Apart from the mapping
 * annotations the class is plain getters and setters.
 */
package br.gov.to.tce.model.validation;

import br.gov.to.tce.model.relacional.UnidadeGestora;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "AdmRegraExcecao")
public class AdmRegraExcecao implements Serializable {
	private static final long serialVersionUID = 8165481325553856193L;

	/**
	 * The database generates the key on insert, so id stays null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Integer id;

	@Column(length = 4000)
	private String motivo;
	/**
	 * Primitive fields default to 0 and cannot hold null, unlike divisao.
	 */
	private int exercicio;
	private int remessa;
	private boolean allUnits = false;
	private Integer divisao;

	/**
	 * Only merge cascades here and on unidadeGestora: merging this entity also merges the linked
	 * rule or unit, but persisting or removing it does not touch them.
	 */
	@ManyToOne(cascade = {CascadeType.MERGE})
	@JoinColumn(name = "idRegra")
	private AdmRegra admRegra;

	@ManyToOne(cascade = {CascadeType.MERGE})
	@JoinColumn(name = "idUnidadeGestora")
	private UnidadeGestora unidadeGestora;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getMotivo() {
		return motivo;
	}
	public void setMotivo(String motivo) {
		this.motivo = motivo;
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
	public boolean isAllUnits() {
		return allUnits;
	}
	public void setAllUnits(boolean allUnits) {
		this.allUnits = allUnits;
	}
	public AdmRegra getAdmRegra() {
		return admRegra;
	}
	public void setAdmRegra(AdmRegra admRegra) {
		this.admRegra = admRegra;
	}
	public UnidadeGestora getUnidadeGestora() {
		return unidadeGestora;
	}
	public void setUnidadeGestora(UnidadeGestora unidadeGestora) {
		this.unidadeGestora = unidadeGestora;
	}
	public Integer getDivisao() {
		return divisao;
	}
	public void setDivisao(Integer divisao) {
		this.divisao = divisao;
	}
}
