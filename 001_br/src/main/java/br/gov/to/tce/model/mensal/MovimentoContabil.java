/*
 * Defines a JPA entity for an accounting entry: a 17-digit entry number, a debit or credit marker,
 * a date, an amount, a description and a many-to-one link to ContaContabil. The annotations
 * describe valid values, and the setters store them unchecked. A public static string collection
 * lives beside the instance fields, shared by every instance and not mapped. The nested
 * Identificador enum pairs the characters 'D' and 'C' with labels.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * The SicapKey keys include the dotted path contaContabil.idContaContabil, reaching through the
 * relationship to ContaContabil.
 */
@Entity
@SicapKey(keys = "numeroLancamento, contaContabil.idContaContabil", relationship = "ContaContabil")
public class MovimentoContabil extends DefaultEntity implements Serializable {

    /** Serial Version. */
    private static final long serialVersionUID = 7050376675917635698L;

    /** Coleção estática de registros, compartilhada entre as instâncias. */
    public static Collection<String> registros = new HashSet<String>();
    /** O Campo 'numeroLancamento' é obrigatório! Deve conter apenas números e exatamente 17 caracteres! */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroLancamentro' deve conter apenas números!")
    @Size(min = 17, max = 17, message = "O Campo 'numeroLancamento' deve conter 17 caracteres!")
    private String numeroLancamento;

    /** O relacionamento será utilizado para verificar o 'idContaContabil' da entidade 'contaContabil'. */
    @Transient
    public String idContaContabil;

    /** {@link ContaContabil}. */
    @ManyToOne
    @JoinColumn(name = "idContaContabil")
    private ContaContabil contaContabil;

    /** O Campo 'identificador' é obrigatório! */
    @JayValEnum
    private char identificador;

    /** O Campo 'data' é obrigatório! */
    @JayValNotNull(message = "O Campo 'data' não pode ser nulo!")
    private Date data;

    /** O Campo 'valor' é obrigatório! */
    @Column(precision = 18, scale = 2)
    @JayValNotNull(message = "O campo 'valor' não pode ser nulo!")
    private BigDecimal valor;

    /** O Campo 'historico' é obrigatório! Deve conter entre 1 e 255 caracteres! */
    @Size(min = 1, max = 255, message = "O campo 'historico' deve conter entre 1 e 255 caracteres!")
    private String historico;

    /**
     * Returns the one static set shared by all instances; JPA does not persist static fields.
     * Being a HashSet, it holds each distinct string only once.
     */
    public static Collection<String> getRegistros() {
        return registros;
    }

    /**
     * Replaces the shared reference for every caller in the class's runtime, not only for this
     * instance.
     */
    public static void setRegistros(Collection<String> registros) {
        MovimentoContabil.registros = registros;
    }

    public String getNumeroLancamento() {
        return numeroLancamento;
    }

    /**
     * Must be exactly 17 digits, for example "00000000000000001"; null passes both checks.
     */
    public void setNumeroLancamento(String numeroLancamento) {
        this.numeroLancamento = numeroLancamento;
    }

    public String getIdContaContabil() {
        return idContaContabil;
    }

    /**
     * The transient field is not persisted and is separate from the contaContabil relationship,
     * which uses a column of the same name.
     */
    public void setIdContaContabil(String idContaContabil) {
        this.idContaContabil = idContaContabil;
    }

    public ContaContabil getContaContabil() {
        return contaContabil;
    }

    public void setContaContabil(ContaContabil contaContabil) {
        this.contaContabil = contaContabil;
    }

    public char getIdentificador() {
        return identificador;
    }

    public void setIdentificador(char identificador) {
        this.identificador = identificador;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    /**
     * Enumerador do Campo 'Identificador'.
     */
    public enum Identificador implements Serializable{
        /** Débito. */
        Debito('D', "D - Débito"),
        /** Crédito. */
        Credito('C', "C - Crédito");
        
        /** Valor. */
        private final char valor;
        /** Descrição. */
        private final String label;
        
        /**
         * Construtor.
         * @param valorOpcao char.
         * @param labelOpcao String. 
         */
        private Identificador(char valorOpcao, String labelOpcao) {
            this.valor = valorOpcao;
            this.label = labelOpcao;
        }
        
        /**
         * Valor.
         */
        public Character getValor() {
            // Identificador does not implement DefaultEnum and does not override toString, so
            // Debito.toString() returns "Debito" while getValor() returns 'D'.
            return this.valor;
        }
        
        /**
         * Descrição.
         */
        public String getLabel() {
            return this.label;
        }
    }
}
