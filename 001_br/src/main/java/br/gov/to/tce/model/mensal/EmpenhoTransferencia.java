/*
 * Maps an EmpenhoTransferencia record to a JPA entity that pairs a 13-digit numeroEmpenho with
 * numeroEmpenhoAnterior and a 10-character idUnidadeGestoraCedente, plus a date and an int motivo
 * code. Like EmpenhoMovimento it has only plain columns, with no JPA relations, and has no logic
 * beyond getters and setters. The nested Motivo enum lists the codes 1 to 3.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Entity;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

@Entity
@SicapKey(keys = "numeroEmpenho, idUnidadeGestoraCedente, numeroEmpenhoAnterior" )
public class EmpenhoTransferencia extends DefaultEntity {
private static final long serialVersionUID = 1238841151109471880L;
	
	@Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroEmpenho' deve conter apenas números!")	
	@Size(max = 13, min = 13, message = "O campo 'numeroEmpenho' deve conter exatamente 13 caracteres!")
	private String numeroEmpenho;
		
	@Size(min = 10, max = 10, message = "O campo 'idUnidadeGestoraCedente' deve conter exatamente 10 caracteres!")	
	private String idUnidadeGestoraCedente;	
	
	/**
	 * No length or digit rule applies, so its format is not checked here, unlike numeroEmpenho.
	 */
	@JayValNotNull(message = "O campo 'numeroEmpenhoAnterior' não pode ser nulo!")
	private String numeroEmpenhoAnterior;
	
	/**
	 * Carries no constraint, so null is accepted.
	 */
	private Date data;
	
	/**
	 * Defaults to 0, which lies outside the Motivo codes 1 to 3.
	 */
	@JayValEnum
	private int motivo;
	
	
	/*
	 * Método para acessoar o SerialVersionUID!
	 * */
	public static long getSerialVersionUID(){
		return EmpenhoTransferencia.serialVersionUID;
	}
	
	/*
	 * numeroEmpenho 
	 * */
	public String getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(String numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}
	
	
	/*
	 * Id Unid. Gestora CEDENTE 
	 * */
	public String getIdUnidadeGestoraCedente() {
		return idUnidadeGestoraCedente;
	}
	
	public void setIdUnidadeGestoraCedente(String idUnidadeGestoraCedente) {
		this.idUnidadeGestoraCedente = idUnidadeGestoraCedente;
	}
	
	
	/*
	 * Numero Empenho Anterior 
	 * */
	public String getNumeroEmpenhoAnterior() {
		return numeroEmpenhoAnterior;
	}
	
	public void setNumeroEmpenhoAnterior(String numeroEmpenhoAnterior) {
		this.numeroEmpenhoAnterior = numeroEmpenhoAnterior;
	}
	
	
	/*
	 * Data
	 * */
	public Date getData() {
		return data;
	}
	
	public void setData(Date data) {
		this.data = data;
	}
	
	/*
	 * Motivo 
	 * */
	public int getMotivo() {
		return motivo;
	}

	public void setMotivo(int motivo) {
		this.motivo = motivo;
	}
	
	/*
	 * Enum Motivo 
	 * */
	public enum Motivo implements DefaultEnum<Motivo>, Serializable{		
		Cisao(1, "1 - Cisão"),
		Fusao(2, "2 - Fusão"),
		Incorporacao(3, "3 - Incorporação");
		
		private final String label;
		private final int valor;
		
		private Motivo(int valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}
		
		public Integer getValor() {
			return valor;
		}
		
		public String getLabel() {
			return label;
		}
		
		@Override
		public String toString() {
			// Cisao prints as "1", but Motivo.valueOf still takes the name "Cisao".
			return Integer.toString(this.valor);
		}	
	}	
}
