/*
 * Persistent authentication record. It holds remessa, exercicio, usuario, a timestamp, a
 * 32-character chave and a status flag. It links many-to-one to a UnidadeGestora and one-to-many
 * to the AdmFilaRecebimento rows that point back to it. Those rows come newest processing date
 * first. The three-argument constructor only sets the UnidadeGestora id on an empty placeholder
 * object and does no lookup.
 */
package br.gov.to.tce.model.adm;

import br.gov.to.tce.model.relacional.UnidadeGestora;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="AdmAutenticacao")
public class AdmAutenticacao implements Serializable{
	
	private static final long serialVersionUID = 8165481325553856193L;
	
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Integer id;
	
	private int remessa;
	
	private int exercicio;
	
	private String usuario;
	
	@Temporal(TemporalType.TIMESTAMP)
	private Date data;
	
	/**
	 * The column is limited to 32 characters.
	 */
	@Column(length = 32 )
	private String chave;
	
    private boolean status;

    
	public AdmAutenticacao() {
		super();
	}
	/**
	 * Field initializers run before this body, so unidadeGestora is already a fresh UnidadeGestora
	 * when its id is set here.
	 */
	public AdmAutenticacao(String idUnidadeGestora, int remessa, int exercicio) {
		super();
		setUnidadeGestora(idUnidadeGestora);
		this.remessa = remessa;
		this.exercicio = exercicio;
		
	}
	/**
	 * Starts as an empty object so setUnidadeGestora(String) can set the id without a null check.
	 * Passing null to the other setter makes a later String call throw NullPointerException.
	 * Merging this entity also merges the referenced UnidadeGestora.
	 */
	@ManyToOne(cascade= {CascadeType.MERGE})
	@JoinColumn(name="idUnidadeGestora")
	private UnidadeGestora unidadeGestora= new UnidadeGestora();
	
	public UnidadeGestora getUnidadeGestora() {
		return unidadeGestora;
	}
	
	/**
	 * With two setters sharing this name, the annotation points Jackson at this overload for the
	 * property.
	 */
	@JsonProperty
	public void setUnidadeGestora(UnidadeGestora unidadeGestora) {
		this.unidadeGestora = unidadeGestora;
	}
	
	/**
	 * Overwrites the id of the object already held, so every other reference to that same
	 * UnidadeGestora sees the change too.
	 */
	public void setUnidadeGestora(String unidadeGestora) {
		this.unidadeGestora.setId(unidadeGestora);
	}
	
	/**
	 * Kept out of JSON, which also stops recursion back through
	 * AdmFilaRecebimento.getAdmAutenticacao. AdmFilaRecebimento.admAutenticacao owns the relation.
	 */
	@JsonIgnore
	@OneToMany(cascade=CascadeType.MERGE, mappedBy="admAutenticacao")
	@OrderBy("dataProcessamento desc")
	private List<AdmFilaRecebimento> admFilaRecebimento = new ArrayList<AdmFilaRecebimento>();
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public int getRemessa() {
		return remessa;
	}

	public void setRemessa(int remessa) {
		this.remessa = remessa;
	}

	public int getExercicio() {
		return exercicio;
	}

	public void setExercicio(int exercicio) {
		this.exercicio = exercicio;
	}

	public List<AdmFilaRecebimento> getAdmFilaRecebimento() {
		return admFilaRecebimento;
	}

	public void setAdmFilaRecebimento(List<AdmFilaRecebimento> admFilaRecebimento) {
		this.admFilaRecebimento = admFilaRecebimento;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public String getChave() {
		return chave;
	}
	public void setChave(String chave) {
		this.chave = chave;
	}
	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	
}
