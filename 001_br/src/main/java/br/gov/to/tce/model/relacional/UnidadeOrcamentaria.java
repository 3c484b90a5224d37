/*
 * Persistent budget-unit entity tied to an Orgao through a many-to-one join on idOrgao, with
 * validation annotations constraining its fields. The constructors build a full record, a record
 * holding only the five-character code, or a reference by inherited numeric id. A nested enum
 * pairs numeric codes with labels in the same shape as SubFuncao.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.eclipse.persistence.annotations.Index;

@Entity
@Index(name = "UnidadeOrcamentaria_INDEX", columnNames = { "idUnidadeOrcamentaria" })
@SicapKey(keys = "idUnidadeOrcamentaria", relationship = "Orgao")
public class UnidadeOrcamentaria extends DefaultEntity implements Serializable {
	private static final long serialVersionUID = -7329352734136088509L;

	// Exactly five characters, and the pattern must match the whole value: optional leading
	// whitespace, then at least one digit. So "01234" and "  123" pass, while "12a45" and "123  "
	// fail. Bean Validation treats null as valid for both @Size and @Pattern.
	@Size(min = 5, max = 5, message = "O Campo 'idUnidadeOrcamentaria' deve conter 5 caracteres!")
	@Pattern(regexp = "[\\s]*[0-9]*[0-9]*[0-9]*[0-9]+", message = "O Campo 'idUnidadeOrcamentaria' deve conter apenas números!")
	@Column(length = 5)
	private String idUnidadeOrcamentaria;

	// Public and not mapped to any column; setting it leaves the orgao relation unchanged, so it
	// only carries a value in memory.
	@Transient
	public String idOrgao;

	// Merging this entity cascades the merge to the referenced Orgao, so pending changes on that
	// Orgao are written too; persist and remove do not cascade.
	@ManyToOne(cascade = CascadeType.MERGE)
	@JoinColumn(name = "idOrgao")
	@JayValNotNull(message = "Órgão da Un. Orçamentária não foi encontrada!")
	private Orgao orgao;

	@Size(min = 1, max = 100, message = "O Campo 'nome' deve conter de 1 a 100 caracteres!")
	private String nome;

	@JayValEnum
	private int identificador;

	// Exactly fourteen characters when present; a null value passes the size check.
	@Size(min = 14, max = 14, message = "O Campo 'cnpj' deve conter de 1 a 14 caracteres!")
	@Column(length = 14)
	private String cnpj;

	public UnidadeOrcamentaria() {

	}

	// Calls the inherited setChave with null before assigning fields; identificador goes through
	// its setter while the others are assigned directly.
	public UnidadeOrcamentaria(final String idUnidadeOrcamentaria, final Orgao orgao, final String nome, final int identificador, final String cnpj) {
		setChave(null);
		this.idUnidadeOrcamentaria = idUnidadeOrcamentaria;
		this.orgao = orgao;
		this.nome = nome;
		setIdentificador(identificador);
		this.cnpj = cnpj;
	}

	// Sets only the five-character code, leaving orgao, nome and cnpj null and identificador zero.
	public UnidadeOrcamentaria(final String idUnidadeOrcamentaria) {
		setChave(null);
		this.idUnidadeOrcamentaria = idUnidadeOrcamentaria;
	}

	// Sets only the inherited id; unlike the two constructors above, it does not call setChave.
	public UnidadeOrcamentaria(final BigInteger id) {
		setId(id);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getIdUnidadeOrcamentaria() {
		return idUnidadeOrcamentaria;
	}

	public void setIdUnidadeOrcamentaria(final String idUnidadeOrcamentaria) {
		this.idUnidadeOrcamentaria = idUnidadeOrcamentaria;
	}

	public String getIdOrgao() {
		return idOrgao;
	}

	public void setIdOrgao(final String idOrgao) {
		this.idOrgao = idOrgao;
	}

	public Orgao getOrgao() {
		return orgao;
	}

	public void setOrgao(final Orgao orgao) {
		this.orgao = orgao;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(final String nome) {
		this.nome = nome;
	}

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(final int identificador) {
		this.identificador = identificador;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(final String cnpj) {
		this.cnpj = cnpj;
	}

	// Codes run from 1 to 11, then jump to 99. Each label starts with its code unpadded, and
	// toString returns the bare code, so Outros becomes "99".
	public static enum Identificador implements DefaultEnum<Identificador>, Serializable {

		Prefeitura(1, "1 - Prefeitura Municipal"),
		Camara(2, "2 - Câmara Municipal"),
		Secretarias(3, "3 - Secretarias"),
		FundoMunicipal(4, "4 - Fundo Municipal"),
		RPPS(5, "5 - RPPS"),
		Autarquia(6, "6 - Autarquia (exceto RPPS)"),
		AutarquiaRPPS(7, "7 - Autarquia (RPPS)"),
		Fundacao(8, "8 - Fundação"),
		EmpresaEstatalDependente(9, "9 - Empresa Estatal Dependente"),
		Legislativa(10, "10 - Empresa Estatal Não Dependente"),
		Consorcio(11, "11 - Consórcio"),
		Outros(99, "99 - Outros");

		private final int valor;

		private final String label;

		private Identificador(Integer valorOpcao, String labelOpcao) {
			valor = valorOpcao;
			label = labelOpcao;

		}

		@Override
		public Integer getValor() {
			return valor;
		}

		@Override
		public String getLabel() {
			return label;
		}

		@Override
		public String toString() {
			return Integer.toString(valor);
		}

	}

}
