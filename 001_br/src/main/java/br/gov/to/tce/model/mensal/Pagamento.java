/*
 * Defines a JPA entity for one record with three 13-digit numbers, a date, an amount, an int phase
 * code, a description, an operation code, a 15-digit process number and a many-to-one link to a
 * Credor. Bean Validation and the project's JayVal annotations constrain the fields. The nested
 * Fase enum pairs the codes 1 and 2 with labels, while the entity itself stores the code as a
 * plain int. The accessors only read and write fields.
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

@Entity
@SicapKey( keys="numeroEmpenho, numeroLiquidacao, numeroPagamento, data, valor, fase")
public class Pagamento extends DefaultEntity implements Serializable
{
    
    /**
     * Serialization checks this number per class, so the same value on other entity classes does
     * not clash.
     */
    private static final long serialVersionUID = -7329352734136088509L;

    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroEmpenho' deve conter apenas números!")
    @Size(min=13, max=13, message="O campor 'numeroEmpenho' deve conter exatamente 13 caracteres!")
    private String numeroEmpenho;
    
    /**
     * The rule is the same as for numeroEmpenho; an empty string fails on size even though the
     * pattern alone accepts it.
     */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroLiquidacao' deve conter apenas números!")
    @Size(min=13, max=13, message="O campo 'numeroLiquidacao' deve conter exatamente 13 caracteres!")
    private String numeroLiquidacao;
    
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroPagamento' deve conter apenas números!")
    @Size(min=13, max=13, message="O campo 'numeroPagamento' deve conter exatamente 13 caracteres!")
    private String numeroPagamento;
    
    @JayValNotNull(message = "O campo 'data' não pode ser nulo!")
    private Date data;
    
    @JayValNotNull(message = "O campo 'valor' não pode ser nulo!")
    @Column(precision=18, scale=2 )
    private BigDecimal valor;
    
    /**
     * Stored as a raw int rather than a Fase; a fresh instance starts at 0, which is not the value
     * of any Fase constant.
     */
    @JayValEnum
    private int fase;
        
    @Size(min=1, max=255, message="O campo 'historico' deve conter entre 1 e 255 caracteres!")
    private String historico;
    
    /**
     * Only the digit pattern applies, with no length limit, so both null and an empty string pass.
     */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'codigoOperacao' deve conter apenas números!")
    private String codigoOperacao;
    
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroProcesso' deve conter apenas números!")
    @Size(min=15, max=15, message="O campo 'numeroProcesso' deve conter exatamente 15 caracteres!")
    private String numeroProcesso;
    
    /**
     * Not persisted by JPA and has no accessors; the stored link is the idCredor column written
     * from credor below, and nothing here copies between the two.
     */
    @Transient
    public String idCredor;
    
    @ManyToOne
    @JoinColumn(name="idCredor")
    private Credor credor;

    
    /**
     * Each constant pairs an int code with a display label; toString returns the code, so Anulacao
     * prints as "2" while name() still returns "Anulacao".
     */
    public enum Fase implements DefaultEnum<Fase>, Serializable 
    {
        Emissao(1, "1 - Emissão"),
        Anulacao(2, "2 - Anulação");
    
        private final int valor;
        private final String label;
    
        Fase(int valorOpcao, String labelOpcao ){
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

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getNumeroEmpenho() {
        return numeroEmpenho;
    }

    public void setNumeroEmpenho(String numeroEmpenho) {
        this.numeroEmpenho = numeroEmpenho;
    }

    public String getNumeroLiquidacao() {
        return numeroLiquidacao;
    }

    public void setNumeroLiquidacao(String numeroLiquidacao) {
        this.numeroLiquidacao = numeroLiquidacao;
    }

    public String getNumeroPagamento() {
        return numeroPagamento;
    }

    public void setNumeroPagamento(String numeroPagamento) {
        this.numeroPagamento = numeroPagamento;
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
    
    public int getFase() {
        return fase;
    }

    public void setFase(int fase) {
        this.fase = fase;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public Credor getCredor() {
        return credor;
    }

    public void setCredor(Credor credor) {
        this.credor = credor;
    }

    public String getCodigoOperacao() {
        return codigoOperacao;
    }

    public void setCodigoOperacao(String codigoOperacao) {
        this.codigoOperacao = codigoOperacao;
    }

    public String getNumeroProcesso() {
        return numeroProcesso;
    }

    public void setNumeroProcesso(String numeroProcesso) {
        this.numeroProcesso = numeroProcesso;
    }
    
}
