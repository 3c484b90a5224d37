/*
 * Defines a JPA entity for an invoice header: invoice and series numbers, person type, a
 * 44-character access key, issue and due dates, and total and discount amounts. It holds a
 * many-to-one Credor link and a separate transient idCredor string. The annotations express the
 * field rules, and the setters store values unchecked. The nested TipoPessoa enum maps codes 1 and
 * 2 to labels, and its toString returns the code.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.Credor;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * The explicit entity name matches the default unqualified class name, so JPQL refers to it as
 * NotaFiscal. The SicapKey keys reach credor.idCredor through the relationship.
 */
@Entity(name = "NotaFiscal")
@SicapKey(keys = "numeroNotaFiscal, numeroSerie, tipoPessoa, credor.idCredor, chaveAcesso", relationship = "Credor")
public class NotaFiscal extends DefaultEntity implements Serializable {

    /** Serial Version. */
    private static final long serialVersionUID = -7789352734136088509L;

    /** O Campo 'numeroNotaFiscal' é obrigatório! Deve ser númerico e exatamente 13 caracteres! */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroNotaFiscal' deve conter apenas números!")
    @Size(min = 13, max = 13, message = "o campo 'numeroNotaFiscal' deve conter exatamente 13 caracteres!")
    private String numeroNotaFiscal;

    /** O Campo 'numeroSerie' é obrigatório! Deve ser númerico e exatamente 13 caracteres! */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroSerie' deve conter apenas números!")
    @Size(min = 13, max = 13, message = "O campo 'numeroSerie' deve conter exatamente 13 caracteres!")
    private String numeroSerie;

    /** O Campo 'tipoPessoa' é obrigatório! */
    @JayValEnum
    private int tipoPessoa;

    /** O relacionamento será utilizado para verificar o 'idCredor' da entidade 'Credor'. */
    @Transient
    public String idCredor;

    /** {@link Credor}. */
    @ManyToOne
    @JoinColumn(name = "idCredor")
    private Credor credor;

    /** O Campo 'chaveAcesso' é obrigatório! Deve conter exatamente 44 caracteres */
    @Size(max = 44, min = 44, message = "O campo 'chaceAcesso' deve conter exatamente 44 caracteres")
    private String chaveAcesso;

    /** O Campo 'data' é obrigatório! */
    @JayValNotNull(message = "O campo 'data' não pode ser nulo!")
    private Date data;

    /** O Campo 'dataVencimento' É opcional! */
    private Date dataVencimento;

    /** O Campo 'valorTotal' é obrigatório! */
    @JayValNotNull(message = "O campo 'valorTotal' não pode ser nulo!")
    @Column(precision = 18, scale = 2)
    private BigDecimal valorTotal;

    /** O Campo 'valorDesconot' é obrigatório! */
    @JayValNotNull(message = "O campo 'valorDesconto' não pode ser nulo!")
    @Column(precision = 18, scale = 2)
    private BigDecimal valorDesconto;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getNumeroNotaFiscal() {
        return numeroNotaFiscal;
    }

    /**
     * Exactly 13 digits, the same rule as numeroSerie below; null passes both annotations.
     */
    public void setNumeroNotaFiscal(String numeroNotaFiscal) {
        this.numeroNotaFiscal = numeroNotaFiscal;
    }

    public String getNumeroSerie() {
        return numeroSerie;
    }

    public void setNumeroSerie(String numeroSerie) {
        this.numeroSerie = numeroSerie;
    }

    public int getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(int tipoPessoa) {
        // The nested TipoPessoa enum uses 1 and 2, and an unset field reads 0.
        this.tipoPessoa = tipoPessoa;
    }

    public String getIdCredor() {
        return idCredor;
    }

    public void setIdCredor(String idCredor) {
        // The transient idCredor string is not persisted, and setting it does not change the
        // credor link.
        this.idCredor = idCredor;
    }

    public Credor getCredor() {
        return credor;
    }

    public void setCredor(Credor credor) {
        // Stored through the idCredor join column, which is independent of the transient field of
        // the same name.
        this.credor = credor;
    }

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String chaveAcesso) {
        // Size 44..44 fixes the length but has no pattern, so any 44 characters satisfy it; null
        // passes as well.
        this.chaveAcesso = chaveAcesso;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        // Has no annotation, so null is accepted as the optional value.
        this.dataVencimento = dataVencimento;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(BigDecimal valorTotal) {
        // Declared with 18 digits in total, 2 of them after the point. No minimum is annotated.
        this.valorTotal = valorTotal;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(BigDecimal valorDesconto) {
        // Same column shape as valorTotal. Its annotation message says it must not be null.
        this.valorDesconto = valorDesconto;
    }

    /**
     * Enumerador do campo 'Tipo Pessoa'.
     */
    public enum TipoPessoa implements DefaultEnum<TipoPessoa>, Serializable {
        /** Pessoa Física. */
        PessoaFisica(1, "1 - Pessoa Física"),
        /** Pessoa Juridica. */
        PessoaJuridica(2, "2 - Pessoa Jurídica");

        /** Valor. */
        private final int valor;
        /** Descrição. */
        private final String label;

        /**
         * Construtor.
         * @param valorOpcao int.
         * @param labelOpcao String. 
         */
        private TipoPessoa(int valorOpcao, String labelOpcao) {
            this.valor = valorOpcao;
            this.label = labelOpcao;
        }

        /**
         * {@inheritDoc}.
         */
        @Override
        public Integer getValor() {
            return this.valor;
        }

        /**
         * {@inheritDoc}.
         */
        @Override
        public String getLabel() {
            return this.label;
        }

        /**
         * {@inheritDoc}.
         */
        @Override
        public String toString() {
            // PessoaJuridica prints "2", and getLabel gives "2 - Pessoa Jurídica".
            return Integer.toString(this.valor);
        }
    }
}
