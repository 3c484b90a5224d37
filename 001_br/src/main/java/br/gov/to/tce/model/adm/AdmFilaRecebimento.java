/*
 * Persistent entry in a receiving queue for a remessa. It records the file, send and processing
 * timestamps, a hashCastor string and an integer status. The nested Erro enum supplies the meaning
 * of the status codes 0 to 15. The entry belongs to one AdmAutenticacao, which can be set either
 * as an object or as a bare id that builds a stub. It also owns the InfoRemessa rows mapped by
 * their filaRecebimento field. getErroStatus derives its text from status, not from the stored
 * erroStatus column.
 */
package br.gov.to.tce.model.adm;

import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name="AdmFilaRecebimento")
public class AdmFilaRecebimento implements Serializable{

	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Integer id;
	
	private int remessa;
	
	private int exercicio;
	
	private String arquivo;
	
	/**
	 * Holds the valor of one Erro constant.
	 */
	private int status;
	
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataProcessamento;
	
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataEnvio;
	
	private String hashCastor;	
	
	private String erroStatus;
	
	/**
	 * The authentication is set through the Integer overload, so it becomes a stub holding only
	 * the id.
	 */
	public AdmFilaRecebimento(Integer idAdmAutenticacao, int remessa, int exercicio) {
		super();
		this.setAdmAutenticacao(idAdmAutenticacao);
		this.remessa = remessa;
		this.exercicio = exercicio;
	}
	
	/**
	 * The int id is autoboxed into the Integer field, so this constructor cannot leave id null.
	 */
	public AdmFilaRecebimento(int id,Integer idAdmAutenticacao, int remessa, int exercicio, String arquivo,
			int status) {
		super();
		this.setAdmAutenticacao(idAdmAutenticacao);
		this.id = id;
		this.remessa = remessa;
		this.exercicio = exercicio;
		this.arquivo = arquivo;
		this.status = status;
	}

	public AdmFilaRecebimento() {
		super();
	}
	
	@ManyToOne
	@JoinColumn(name="idAdmAutenticacao")
	private AdmAutenticacao admAutenticacao;
	
	
	public AdmAutenticacao getAdmAutenticacao() {
		return admAutenticacao;
	}

	public void setAdmAutenticacao(AdmAutenticacao admAutenticacao) {
		this.admAutenticacao = admAutenticacao;
	}

	/**
	 * Creates a stub only when none is held. Otherwise it rewrites the id of the existing
	 * AdmAutenticacao object, which changes that object for anyone else referencing it.
	 */
	public void setAdmAutenticacao(Integer admAutenticacao) {
		if(this.admAutenticacao== null) {
			this.admAutenticacao=new AdmAutenticacao();
		}
	     this.admAutenticacao.setId(admAutenticacao);
	}
	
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
	public String getArquivo() {
		return arquivo;
	}
	public void setArquivo(String arquivo) {
		this.arquivo = arquivo;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public Date getDataProcessamento() {
		return dataProcessamento;
	}
	public void setDataProcessamento(Date dataProcessamento) {
		this.dataProcessamento = dataProcessamento;
	}
	public Date getDataEnvio() {
		return dataEnvio;
	}
	public void setDataEnvio(Date dataEnvio) {
		this.dataEnvio = dataEnvio;
	}	
	public String getHashCastor() {
		return hashCastor;
	}

	public void setHashCastor(String hashCastor) {
		this.hashCastor = hashCastor;
	}

	/**
	 * Returns the label of the Erro constant that Util.parseEnum yields for status. The erroStatus
	 * field written by setErroStatus is never read here.
	 */
	public String getErroStatus() {
		return Util.parseEnum(status, Erro.class).getLabel();
	}

	public void setErroStatus(String erroStatus) {
		this.erroStatus = erroStatus;
	}

	/**
	 * Owned by the filaRecebimento field of InfoRemessa. Merges cascade to the listed rows.
	 */
	@OneToMany(cascade=CascadeType.MERGE, mappedBy="filaRecebimento")
	private List<InfoRemessa> infoRemessas = new ArrayList<InfoRemessa>();
	
	
	@Transient
	public AdmAutenticacao autenticacao = null;

	
	/**
	 * Status codes for queue entries: each label begins with its own valor, from 0 for delivered
	 * to 15 for a fetch failure.
	 */
	public enum Erro implements DefaultEnum<Erro> {
		Entregue(0, "0 = Remessa Entregue"),
		processamento(1, "1 = em processamento"),
		Processado(2, "2 = Processado e com descarga correta"),
		ErroGeral(3, "3 = Erro geral ao fazer a descarga da remessa"),
		Remessa3Assinaturas(4, "4 = Não processado por remessa estar fechada com 3 assinaturas"),
		RemessaMaisAntiga (5, "5 = Não Processado por ter mais de uma remessa igual em aberto na fila"),
		ErroInativarAnteriores(6, "6 = Erro ao inativar remessas anteriores para retransmissao"),
		EnvioNaoIdentificadaPorReenvio(7, "7 = Remessa de envio não identificada para reenvio"),
		FalhaDescompactar(8, "8 = Falha ao descompactar a Remessa. Esta corrompida ou esta vazia. Falha ao criar a pasta de destino"),
		ForaEscopo(9, "9 = remessa com remessa não identificado, fora do escopo 0 a 8"),
		RemessaSemAutenticacao(10, "10 = falta idautenticacao na inforemessa ativa no momento da descarga"),
		RemessaSemChaveNaInfoRemessa(11, "11 = falta chave na inforemessa ativa no momento da descarga"),
		RemessaChaveNaoMesmaDoXml(12, "12= Remessa da chave não é a mesma do XML"),
		XmlNaoConfereComChave(13, "13= Não foi possivel determinar se o xml da remessa corresponde com a chave/Fila"),
		ErroAoReinserir(14, "14= Não foi possivel obter a remessa para fazer a reinser??o do xml"),
		ErroBuscarRemessaCastor(15, "15= Erro ao buscar a remessa (arquivoxml.zip) no CASTOR");
		
		
		
		/**
		 * This is the number stored in AdmFilaRecebimento.status.
		 */
		private final int valor;
		
		private final String label;
		
		Erro(int valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}

		/* (non-Javadoc)
		 * @see br.gov.to.tce.model.DefaultEnum#getValor()
		 */
		@Override
		public Integer getValor() {
			return this.valor;
		}

		/* (non-Javadoc)
		 * @see br.gov.to.tce.model.DefaultEnum#getLabel()
		 */
		@Override
		public String getLabel() {
			return this.label;
		}
	}
	
	
}
