/*
 * Persists a creditor identified only by idCredor, which both the SicapKey and the idCredor_INDEX
 * index use. The two-argument constructor sets just the key and the name, leaving numeroRegistro
 * and pais null and atuacaoProfissional at 0. The profession is kept as the int code of the nested
 * AtuacaoProfissional enum rather than as the enum itself; 0, the default, matches none of its
 * codes.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.validation.JayValEnum;

import java.io.Serializable;
import java.util.Locale;

import javax.persistence.Entity;

import org.eclipse.persistence.annotations.Index;

/**
 * Credor (pessoa física ou jurídica) referenciado pelos arquivos mensais. O CPF/CNPJ, o número
 * de registro e o país são conferidos em CredorValidation.
 */
@Entity
@Index(name = "idCredor_INDEX", columnNames = { "idCredor" })
@SicapKey(keys = "idCredor")
public class Credor extends DefaultEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Códigos de país de duas letras (ISO 3166), por exemplo "BR". */
	public static String[] listaPais = Locale.getISOCountries();

	private String idCredor;

	private String nome;

	private String numeroRegistro;

	private String pais;

	@JayValEnum
	private int atuacaoProfissional;

	public Credor() {
	}

	public Credor(String idCredor, String nome) {
		this.idCredor = idCredor;
		this.nome = nome;
	}

	public String getIdCredor() {
		return idCredor;
	}

	public void setIdCredor(String idCredor) {
		this.idCredor = idCredor;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNumeroRegistro() {
		return numeroRegistro;
	}

	public void setNumeroRegistro(String numeroRegistro) {
		this.numeroRegistro = numeroRegistro;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public int getAtuacaoProfissional() {
		return atuacaoProfissional;
	}

	public void setAtuacaoProfissional(int atuacaoProfissional) {
		this.atuacaoProfissional = atuacaoProfissional;
	}

	// Os códigos 1 a 13 exigem numeroRegistro (CredorValidation).
	public static enum AtuacaoProfissional implements DefaultEnum<AtuacaoProfissional>, Serializable {

		/**
		 * Codes jump from 13 to 99, so getValor must not be treated as a dense index; each label
		 * repeats its code padded to two digits.
		 */
		Contador(1, "01 - Contador"),
		Advogado(2, "02 - Advogado"),
		Engenheiro(3, "03 - Engenheiro"),
		Arquiteto(4, "04 - Arquiteto"),
		Medico(5, "05 - Médico"),
		Odontologo(6, "06 - Odontólogo"),
		Farmaceutico(7, "07 - Farmacêutico"),
		Enfermeiro(8, "08 - Enfermeiro"),
		Psicologo(9, "09 - Psicólogo"),
		MedicoVeterinario(10, "10 - Médico Veterinário"),
		Nutricionista(11, "11 - Nutricionista"),
		Fisioterapeuta(12, "12 - Fisioterapeuta"),
		Economista(13, "13 - Economista"),
		Outros(99, "99 - Outros");

		private final int valor;

		private final String label;

		/**
		 * Takes an Integer that is unboxed into the int field; each constant passes an int
		 * literal.
		 */
		private AtuacaoProfissional(Integer valorOpcao, String labelOpcao) {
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

		/**
		 * Gives the bare code, for example "1" for Contador, not the label "01 - Contador"; code
		 * that prints or parses a constant sees this number.
		 */
		@Override
		public String toString() {
			return Integer.toString(valor);
		}

	}

}
