/*
 * Defines a JPA entity with the same fields, validation rules and Fase enum as Pagamento, minus
 * numeroEmpenho and numeroLiquidacao. It holds a 13-digit number, a date, an amount, a phase code,
 * a description, an operation code, a 15-digit process number and a many-to-one Credor link. The
 * accessors are plain pass-throughs with no logic.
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
 * Without the two omitted numbers, the key list names only numeroPagamento, data, valor and fase.
 */
@Entity
@SicapKey( keys="numeroPagamento, data, valor, fase")
public class PagamentoOficio extends DefaultEntity implements Serializable
{
    
    private static final long serialVersionUID = -7329352734136088509L;

    /**
     * Exactly 13 digits when set; null passes both constraints, while an empty or 12-digit value
     * fails on size.
     */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroPagamento' deve conter apenas números!")
    @Size(min=13, max=13, message="O campo 'numeroPagamento' deve conter exatamente 13 caracteres!")
    private String numeroPagamento;
    
    @JayValNotNull(message = "O campo 'data' não pode ser nulo!")
    private Date data;
    
    @JayValNotNull(message = "O campo 'valor' não pode ser nulo!")
    @Column(precision=18, scale=2 )
    private BigDecimal valor;
    
    @JayValEnum
    private int fase;
        
    /**
     * Null passes, but an empty string fails because the minimum is 1, and 256 characters fails on
     * the maximum.
     */
    @Size(min=1, max=255, message="O campo 'historico' deve conter entre 1 e 255 caracteres!")
    private String historico;
    
    /**
     * Only the digit pattern applies, so any length passes, including an empty string.
     */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'codigoOperacao' deve conter apenas números!")
    private String codigoOperacao;
    
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroProcesso' deve conter apenas números!")
    @Size(min=15, max=15, message="O campo 'numeroProcesso' deve conter exatamente 15 caracteres!")
    private String numeroProcesso;
    
    /**
     * Not persisted by JPA and has no accessors; the stored foreign key comes from credor through
     * the idCredor join column.
     */
    @Transient
    public String idCredor;
    
    @ManyToOne
    @JoinColumn(name="idCredor")
    private Credor credor;

    
    /**
     * toString returns the int code, so Anulacao prints as "2"; getLabel returns the display text.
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
