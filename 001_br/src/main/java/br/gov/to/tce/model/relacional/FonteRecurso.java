/*
 * Persists a funding source, identified by a three-character numeric idFonteRecurso, with a name
 * and a long description. The entity name is set explicitly to FonteRecurso. Constructors let
 * callers build an instance from the database id alone, from the code alone, or from the code with
 * a name.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

@Entity(name = "FonteRecurso")
@SicapKey(keys = "idFonteRecurso")
public class FonteRecurso extends DefaultEntity implements Serializable {

	private static final long serialVersionUID = -7329352734136088509L;

	/**
	 * The size must be exactly 3, and the regex allows leading whitespace, so both "001" and " 01"
	 * pass. "1a2" fails the pattern.
	 */
	@Size(min = 3, max = 3, message = "O Campo 'idFonteRecurso' deve conter 3 caracteres!")
	@Pattern(regexp = "[\\s]*[0-9]*[0-9]*[0-9]+", message = "O Campo 'idFonteRecurso' deve conter apenas números!")
	@Column(length = 3)
	private String idFonteRecurso;

	@Size(min = 1, max = 255, message = "O Campo 'nome' deve conter de 1 a 255 caracteres!")
	private String nome;

	@Size(min = 1, max = 2000, message = "O Campo 'descricao' deve conter de 1 a 2000 caracteres!")
	private String descricao;

	public FonteRecurso() {

	}

	/**
	 * Only the id is set; idFonteRecurso, nome and descricao stay null.
	 */
	public FonteRecurso(BigInteger id) {
		this.setId(id);
	}
	
	public FonteRecurso(String idFonteRecurso) {
		this.idFonteRecurso = idFonteRecurso;
	}
	/**
	 * Sets the code and name; descricao stays null.
	 */
	public FonteRecurso(String idFonteRecurso, String nome) {
		this.idFonteRecurso = idFonteRecurso;
		this.nome = nome;
	}

	public String getIdFonteRecurso() {
		return this.idFonteRecurso;
	}

	public void setIdFonteRecurso(String idFonteRecurso) {
		this.idFonteRecurso = idFonteRecurso;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
