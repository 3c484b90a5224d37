/*
 * Defines a JPA entity holding a type code, an origin code, an optional process number, a date and
 * four monetary amounts, each annotated with JayValNotNull. The nested Tipo and Origem enums list
 * the codes 1 to 3 for the two int fields, with display labels. The SicapKey list names just those
 * two codes. No relation to another entity is declared, nothing computes one amount from another,
 * and the accessors only read and write fields.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * Only tipo and origem appear in the key list, so the date, process number and amounts are not
 * part of it.
 */
@Entity
@SicapKey( keys="tipo,origem")
public class Precatorio extends DefaultEntity implements Serializable
{
    
    /**
     * Differs from the value on the other entities in this package; it only has to stay fixed for
     * this class's serialized form.
     */
    private static final long serialVersionUID = -2628146630390816711L;
    
    @JayValEnum
    private int tipo;
    
    @JayValEnum
    private int origem;
    
    /**
     * The value may have 1 to 11 digits here, shorter than the exact 15 required for
     * numeroProcesso in Pagamento. Null passes, while an empty string fails.
     */
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroProcesso' deve conter apenas numeros")
    @Size(min=1, max=11, message="O campo 'numeroProcesso' deve conter de 1 a 11 caracteres!")
    private String numeroProcesso;
    
    @JayValNotNull(message = "O campo 'data' não pode ser nulo!")
    private Date data;
    
    @JayValNotNull(message = "O campo 'saldoInicial' não pode ser nulo!")
    @Column(precision=18, scale=2 )
    private BigDecimal saldoInicial;
    
    @JayValNotNull(message = "O campo 'valorReconhecido' não pode ser nulo!")
    @Column(precision=18, scale=2 )
    private BigDecimal valorReconhecido;
    
    @JayValNotNull(message = "O campo 'valorPago' não pode ser nulo!")
    @Column(precision=18, scale=2 )
    private BigDecimal valorPago;
    
    @JayValNotNull(message = "O campo 'saldoAnual' não pode ser nulo!")
    @Column(precision=18, scale=2 )
    private BigDecimal saldoAtual;
    
    
    
    /**
     * toString returns the code, so opcao3 prints as "3". Display text comes from getLabel, since
     * the constant names are only numbered.
     */
    public enum Tipo implements DefaultEnum<Tipo>, Serializable 
    {
        opcao1(1, "1 - Precatórios anteriores a 05/05/2000 (inclusive) - Vencidos e não Pagos"),
        opcao2(2, "2 - Precatórios Posteriores a 05/05/2000 (inclusive) - Vencidos e não Pagos;"),
        opcao3(3, "3 ? Requisição de Pequeno Valor - RPV");
        
        private final int valor;
        private final String label;
        
        Tipo(int valorOpcao, String labelOpcao ){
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
    
    /**
     * Codes 1 to 3, one per constant; as in Tipo, toString gives the code, so JusticaFederal
     * prints as "3".
     */
    public enum Origem implements DefaultEnum<Origem>, Serializable 
    {
        JusticaEstadual(1, "1 ? Justiça Estadual"),
        JusticaTrabalhista(2, "2 ? Justiça Trabalhista"),
        JusticaFederal(3, "3 ? Justiça Federal");
    
        private final int valor;
        private final String label;
    
        Origem(int valorOpcao, String labelOpcao ){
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

    /**
     * Static access to the serialization constant, not tied to any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getOrigem() {
        return origem;
    }

    public void setOrigem(int origem) {
        this.origem = origem;
    }

    public String getNumeroProcesso() {
        return numeroProcesso;
    }

    public void setNumeroProcesso(String numeroProcesso) {
        this.numeroProcesso = numeroProcesso;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public BigDecimal getSaldoInicial() {
        return saldoInicial;
    }

    public void setSaldoInicial(BigDecimal saldoInicial) {
        this.saldoInicial = saldoInicial;
    }

    public BigDecimal getValorReconhecido() {
        return valorReconhecido;
    }

    public void setValorReconhecido(BigDecimal valorReconhecido) {
        this.valorReconhecido = valorReconhecido;
    }

    public BigDecimal getValorPago() {
        return valorPago;
    }

    public void setValorPago(BigDecimal valorPago) {
        this.valorPago = valorPago;
    }

    public BigDecimal getSaldoAtual() {
        return saldoAtual;
    }

    public void setSaldoAtual(BigDecimal saldoAtual) {
        this.saldoAtual = saldoAtual;
    }
    
}
