/*
 * Defines a JPA entity holding up to three numbers of 1 to 13 digits, a date, an amount, a phase
 * code, a document number and a payment-type code, with many-to-one links to FonteRecurso and
 * ContaContabil. Each link also has a public transient string id beside it, and both have
 * accessors. Bean Validation and JayVal annotations constrain the fields. The nested Fase and
 * TipoPagamento enums list the codes for the two int fields, and each enum's toString yields the
 * code.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.model.relacional.FonteRecurso;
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
 * The keys list mixes direct fields with contaContabil.idContaContabil, a dotted name through the
 * contaContabil relation. The relationship attribute names the two related entity types.
 */
@Entity
@SicapKey( keys="numeroEmpenho, numeroPagamento, numeroRegistro, contaContabil.idContaContabil, fase", 
           relationship={"FonteRecurso", "ContaContabil"} )
public class PagamentoFinanceiro extends DefaultEntity implements Serializable
{
    
    // Serialization compares this value per class, so sharing it with other entities does not
    // clash.
    private static final long serialVersionUID = -7329352734136088509L;
    
    // Neither this field nor idContaContabil is persisted by JPA. Unlike in Pagamento, they have
    // getters and setters, and no code here keeps them in step with the fonteRecurso and
    // contaContabil relations.
    @Transient
    public String idFonteRecurso;
    
    @ManyToOne
    @JoinColumn(name="idFonteRecurso")
    private FonteRecurso fonteRecurso;
    
    // Unlike the exact 13 in Pagamento, this allows 1 to 13 digits, so "42" passes; null passes,
    // but an empty string fails on size.
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroEmpenho' deve conter apenas números!")
    @Size(min=1, max=13, message="O campo 'numeroEmpenho' deve conter de 1 a 13 caracteres!")
    private String numeroEmpenho;
    
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroPagamento' deve conter apenas números!")
    @Size(min=1, max=13, message="O campo 'numeroPagamento' deve conter de 1 a 13 caracteres!")
    private String numeroPagamento;
    
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroRegistro' deve conter apenas números!")
    @Size(min=1, max=13, message="O campo 'numeroRegistro' deve conter de 1 a 13 caracteres!")
    private String numeroRegistro;
    
    @JayValNotNull(message = "O campo 'data' não pode ser nulo!")
    private Date data;
    
    @Transient
    public String idContaContabil;
    
    @ManyToOne
    @JoinColumn(name="idContaContabil")
    private ContaContabil contaContabil;
    
    // A raw int that starts at 0, which is not the value of any Fase constant.
    @JayValEnum
    private int fase;
    
    @JayValNotNull(message = "O campo 'valor' não pode ser nulo!")
    @Column(precision=18, scale=2 )
    private BigDecimal valor;
    
    // Up to 20 digits, longer than the 13 allowed for the other numbers; null passes and an empty
    // string fails.
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroDocumento' deve conter apenas números!")
    @Size(min=1, max=20, message="O campo 'numeroDocumento' deve conter de 1 a 20 caracteres!")
    private String numeroDocumento;
    
    // Holds a TipoPagamento code as an int. The defined codes are 1, 2 and 99, not a contiguous
    // range, and the default 0 matches none of them.
    @JayValEnum
    private int tipoPagamento;
    
    
    // Each constant pairs an int code with a label; toString returns the code, so Emissao prints
    // as "1" while name() gives "Emissao".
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
    
    
    // As with Fase, toString yields the numeric code, so DemaisPagamentos prints as "99"; getLabel
    // gives the display text.
    public enum TipoPagamento implements DefaultEnum<TipoPagamento>, Serializable 
    {
        ContrapartidaDeConvenios(1, "1 - Contrapartida de Convênios"),
        FOPAG(2, "2 - FOPAG"),
        DemaisPagamentos(99, "99 - DemaisPagamentos");
    
        private final int valor;
        private final String label;
    
        TipoPagamento(int valorOpcao, String labelOpcao ){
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

    public String getIdFonteRecurso() {
        return idFonteRecurso;
    }

    public void setIdFonteRecurso(String idFonteRecurso) {
        this.idFonteRecurso = idFonteRecurso;
    }

    public FonteRecurso getFonteRecurso() {
        return fonteRecurso;
    }

    public void setFonteRecurso(FonteRecurso fonteRecurso) {
        this.fonteRecurso = fonteRecurso;
    }

    public String getNumeroEmpenho() {
        return numeroEmpenho;
    }

    public void setNumeroEmpenho(String numeroEmpenho) {
        this.numeroEmpenho = numeroEmpenho;
    }
    
    public String getNumeroPagamento() {
        return numeroPagamento;
    }

    public void setNumeroPagamento(String numeroPagamento) {
        this.numeroPagamento = numeroPagamento;
    }
    
    public String getNumeroRegistro() {
        return numeroRegistro;
    }

    public void setNumeroRegistro(String numeroRegistro) {
        this.numeroRegistro = numeroRegistro;
    }
    
    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }
    
    public String getIdContaContabil() {
        return idContaContabil;
    }

    public void setIdContaContabil(String idContaContabil) {
        this.idContaContabil = idContaContabil;
    }
    
    public ContaContabil getContaContabil() {
        return contaContabil;
    }

    public void setContaContabil(ContaContabil contaContabil) {
        this.contaContabil = contaContabil;
    }
    
    public int getFase() {
        return fase;
    }

    public void setFase(int fase) {
        this.fase = fase;
    }
    
    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }
    
    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }
    
    public int getTipoPagamento() {
        return tipoPagamento;
    }

    public void setTipoPagamento(int tipoPagamento) {
        this.tipoPagamento = tipoPagamento;
    }
    
    
}
