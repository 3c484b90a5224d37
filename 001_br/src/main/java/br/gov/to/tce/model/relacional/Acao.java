/*
 * Persists a budget action that is identified by a four-character idAcao and belongs to a
 * Programa. The action's type is stored as an int and converted to and from the nested Tipo enum
 * through Util.parseEnum. An index on idAcao backs lookups by code. Every String-based constructor
 * calls setChave(null) before it assigns its fields.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.util.Util;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.eclipse.persistence.annotations.Index;

/**
 * Entidade de Ação.<br/>
 * Entidade onde contém as informações referente a:<br/>
 * 	- IdAcao<br/>
 * 	- Programa<br/>
 * 	- Tipo<br/>
 * 	- Nome<br/>
 * 	- Descrição<br/>
 */
@Entity
@Index(name = "idAcao_INDEX", columnNames = { "idAcao" })
@SicapKey(keys = "idAcao", relationship = { "Programa" })
public class Acao extends DefaultEntity implements Serializable {

	private static final long serialVersionUID = -7329352734136088509L;

	// The regex allows leading whitespace before the digits, so both "0123" and " 123" pass the
	// exact-length-4 check. "12a4" fails the pattern.
	@Size(min = 4, max = 4, message = "O Campo 'idAcao' deve conter 4 caracteres!")
	@Pattern(regexp = "[\\s]*[0-9]*[0-9]*[0-9]*[0-9]+", message = "O Campo 'idAcao' deve conter apenas números!")
	@Column(length = 4)
	private String idAcao;
	
	// This id is transient text; it is not the persisted link. The Programa relation below is what
	// gets stored under the column idPrograma.
	@Transient
	public String idPrograma;

	@ManyToOne
	@JoinColumn(name = "idPrograma")
	@JayValNotNull(message = "O Programa informado na Ação não foi encontrado!")
	private Programa programa;

	// The field is a primitive int, so it starts at 0, which matches no Tipo constant (the codes
	// are 1 to 4).
	@JayValEnum
	private int tipo;
	
	@Size(min = 1, max = 100, message = "O Campo 'nome' deve conter de 1 a 100 caracteres!")
	private String nome;

	@Size(min = 1, max = 255, message = "O Campo 'descricao' deve conter de 1 a 255 caracteres!")
	private String descricao;
	
	
	public Acao() {			
	}
	
	public Acao(String idAcao, String idPrograma, int tipo, String nome, String descricao	) {
		// chave is set to null before the key fields are assigned. The BigInteger constructor
		// below does not touch chave.
		this.setChave(null);
		this.idAcao = idAcao;
		this.idPrograma = idPrograma;
		this.descricao = descricao;
		this.tipo = tipo;
		this.nome = nome;
	}
	
	public Acao(String idAcao, String idPrograma) {
		this.setChave(null);
		this.idAcao = idAcao;
		this.idPrograma = idPrograma;
	}
	
	public Acao(String idAcao) {
		this.setChave(null);
		this.idAcao = idAcao;
	}
	
	// Only the id is set. idAcao, idPrograma, nome and descricao all stay null.
	public Acao(BigInteger id) {
		this.setId(id);
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getIdAcao() {
		return idAcao;
	}

	public void setIdAcao(String idAcao) {
		this.idAcao = idAcao;
	}

	public String getIdPrograma() {
		return idPrograma;
	}

	public void setIdPrograma(String idPrograma) {
		this.idPrograma = idPrograma;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Programa getPrograma() {
		return programa;
	}

	public void setPrograma(Programa programa) {
		this.programa = programa;
	}

	// Converts the stored int code into a Tipo through Util.parseEnum.
	public Tipo getTipo() {
		return Util.parseEnum(tipo, Tipo.class);
	}

	// Stores the constant's code, so OpEspecial becomes 3. A null argument throws
	// NullPointerException at getValor. A bare null literal will not compile here, because it is
	// ambiguous with setTipo(Integer).
	public void setTipo(Tipo tipo) {
		this.tipo = tipo.getValor();
	}
	
	// The Integer is unboxed into the int field, so passing a null Integer variable throws
	// NullPointerException.
	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}

	/**
	 * Tipo de Ação:<br/>
	 * 1 - Projeto<br/>
	 * 2 - Atividade<br/>
	 * 3 - Operações Especiais<br/>
	 * 4 - Reserva<br/>
	 */
	public static enum Tipo implements DefaultEnum<Tipo>, Serializable{
		Projeto(1, "1 - Projeto"), Atividade(2, "2 - Atividade"), OpEspecial(3, "3 - Operações Especiais"), Reserva(4, "4 - Reserva");

		private final int valor;
		private final String label;

		private Tipo(Integer valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}

		@Override
		public Integer getValor() {
			return this.valor;
		}

		@Override
		public String getLabel() {
			return this.label;
		}

		/**
		 * Returns the code as text, so OpEspecial prints as "3".
		 */
		@Override
		public String toString() {
			return Integer.toString(this.valor);
		}
	}
	
}
