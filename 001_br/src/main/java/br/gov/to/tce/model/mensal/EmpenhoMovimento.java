/*
 * Maps an EmpenhoMovimento record to a JPA entity holding a 13-digit numeroEmpenho, a date, an
 * amount, an int tipo code and a historico text. It has no JPA relation to Empenho; the only link
 * is numeroEmpenho, repeated as a plain string. SicapKey lists numeroEmpenho, data, valor and tipo
 * as its keys.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

@Entity
@SicapKey(keys = "numeroEmpenho,data,valor,tipo" )
public class EmpenhoMovimento extends DefaultEntity {
private static final long serialVersionUID = 3218841151109471880L;
	
	@Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroEmpenho' deve conter apenas números!")	
	@Size(max = 13, min = 13, message = "O campo 'numeroEmpenho' deve conter exatamente 13 caracteres!")
	private String numeroEmpenho;
		
	@JayValNotNull(message="O campo 'data' não pode ser nulo!")
	private Date data;
	
	@JayValNotNull(message="O campo 'valor' não pode ser nulo!")
	@Column(precision=18, scale=2)
	private BigDecimal valor;
	
	/**
	 * Defaults to 0, which is not one of the Tipo codes 2, 3 or 6.
	 */
	@JayValEnum
	private int tipo;
	
	@JayValNotNull(message="O campo 'historico' não pode ser nulo!")
	@Size(max = 255, message = "O campo 'historico' deve conter até 255 caracteres!")
	@Column(length=2000)
	private String historico;
	
	
	
	/*
	 * Método para acessoar o SerialVersionUID!
	 * */
	public static long getSerialVersionUID(){
		return EmpenhoMovimento.serialVersionUID;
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
	 * Data 
	 * */
	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}
	
	/*
	 * Valor 
	 * */
	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
	
	/*
	 * Tipo 
	 * */
	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	/*
	 * Historico 
	 * */
	public String getHistorico() {
		return historico;
	}

	public void setHistorico(String historico) {
		this.historico = historico;
	}
	
	/*
	 * Enums 
	 * */
	public enum Tipo implements DefaultEnum<Tipo>, Serializable {
		Anulacao(2, "2 - Anulaçao"),
		Reforco(3, "3 - Reforço"),
		TransferenciaConcedida(6, "6 - Transferência Concedida");
		
		private final String label;
		private final int valor;
		
		private Tipo(Integer valorOpcao, String labelOpcao) {
			valor = valorOpcao;
			label = labelOpcao;
		}
			
		public Integer getValor() {
			return valor;
		}
		
		public String getLabel() {
			return label;
		}
		
		@Override
		public String toString() {
			// Prints the code; Reforco, for example, prints as "3".
			return Integer.toString(this.valor);
		}
	}
}
