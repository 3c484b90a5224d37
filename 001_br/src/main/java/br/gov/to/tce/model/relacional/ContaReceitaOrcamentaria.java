/*
 * Persists a budget revenue account with a 16-digit numeric code, keyed by that code together with
 * exercicio. Name, type, level and the raiz flag come from ContaReceitaDespesa. The account also
 * holds a many-to-one link to InfoRemessa.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.eclipse.persistence.annotations.Index;

@Entity
@Index(name = "idContaReceitaOrcamentaria_INDEX", columnNames = { "idContaReceitaOrcamentaria" })
@SicapKey(keys = "idContaReceitaOrcamentaria,exercicio")
public class ContaReceitaOrcamentaria extends ContaReceitaDespesa implements Serializable {

	private static final long serialVersionUID = -7329352734136088509L;

	// Joins on the column named chave.
	@ManyToOne
	@JoinColumn(name = "chave")
	private InfoRemessa infoRemessa;

	// The code must be exactly 16 digits, for example "1112010100000000". A 15-digit code or any
	// non-digit fails validation.
	@Pattern(regexp = "^[0-9]*$", message = "O Campo 'idContaReceitaOrcamentaria' deve conter apenas números!")
	@Size(min = 16, max = 16, message = "O campo 'idContaReceitaOrcamentaria' deve conter exatamente 16 caracteres!")
	@Column(length = 16)

	private String idContaReceitaOrcamentaria;

	public ContaReceitaOrcamentaria() {
		super();
	}

	// The implicit super() call runs first and sets raiz to false. Nome and tipo are then stored
	// through the superclass setters, because those fields are private there.
	public ContaReceitaOrcamentaria(final String idContaReceitaOrcamentaria, final String nome, final String tipo) {

		this.idContaReceitaOrcamentaria = idContaReceitaOrcamentaria;
		super.setNome(nome);
		super.setTipo(tipo);
	}

	// Only the code is set; nome and tipo stay null.
	public ContaReceitaOrcamentaria(final String idContaReceitaOrcamentaria) {
		this.idContaReceitaOrcamentaria = idContaReceitaOrcamentaria;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getIdContaReceitaOrcamentaria() {
		return this.idContaReceitaOrcamentaria;
	}

	public void setIdContaReceitaOrcamentaria(String idContaReceitaOrcamentaria) {
		this.idContaReceitaOrcamentaria = idContaReceitaOrcamentaria;
	}

	public InfoRemessa getInfoRemessa() {
		return infoRemessa;
	}

	public void setInfoRemessa(InfoRemessa infoRemessa) {
		this.infoRemessa = infoRemessa;
	}

}
