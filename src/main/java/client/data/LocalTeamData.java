package client.data;

// Contains the data for the team that is not stored on the server

public class LocalTeamData extends LocalData
{
}
